/*
 * Saves a new grade holding two students through JPA in one transaction. It then queries all
 * grades and prints each one with its students. The "model" persistence unit supplies the mapping.
 * The entity manager and factory are closed in finally even when an exception occurs.
 */
package test.jpa;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

import model.Grade;
import model.Student;
import model.Zodiac;

public class TestJPA {

	public static void main(final String[] args) {
		EntityManagerFactory factory = null;
		EntityManager em = null;

		try {
			factory = Persistence.createEntityManagerFactory("model");
			em = factory.createEntityManager();
			em.getTransaction().begin();

			final Grade grade = new Grade();
			grade.setName("12Z");
			grade.addStudent(new Student("Nikolay", Zodiac.Cancer));
			grade.addStudent(new Student("Atanas", Zodiac.Libra));
			// Only the grade is passed to persist; the students are attached through addStudent.
			em.persist(grade);

			em.getTransaction().commit();

			// The query runs after the commit, so its results include the grade just saved along
			// with any existing ones.
			final Query query = em.createQuery("select g from Grade g");
			for (final Grade gr : (List<Grade>) query.getResultList()) {
				System.out.printf("id: %s, name: %s\n", gr.getId(), gr.getName());
				for (final Student student : gr.getStudents()) {
					System.out.println(student);
				}
			}
		} catch (final Exception e) {
			e.printStackTrace();
			// Only a still-open transaction is rolled back.
			if (em != null && em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
		} finally {
			// The manager is closed before the factory that created it.
			if (em != null) {
				em.close();
			}
			if (factory != null) {
				factory.close();
			}
		}
	}

}
