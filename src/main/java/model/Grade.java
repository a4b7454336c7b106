/*
 * Maps a grade and its students as a JPA entity. The student table holds the link in its GRADE_ID
 * column, so addStudent sets both sides, and persisting a grade cascades to its students.
 */
package model;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;

@Entity
public class Grade {

	@Id
	@GeneratedValue
	@Column(name = "GRADE_ID")
	private Long id;

	private String name;

	/**
	 * This is the inverse side only: adding to this list alone writes no GRADE_ID, which comes
	 * from Student.grade.
	 */
	@OneToMany(mappedBy = "grade", cascade = CascadeType.ALL)
	private List<Student> students = new ArrayList<Student>();

	public Grade() {
	}

	public Grade(final Long id, final String name, final List<Student> students) {
		this.id = id;
		this.name = name;
		this.students = students;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public List<Student> getStudents() {
		return students;
	}

	public void addStudent(final Student student) {
		students.add(student);
		student.setGrade(this);
	}
}
