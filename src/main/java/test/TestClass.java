/*
 * Builds two in-memory students sharing one grade, then prints an enum ordinal and an enum looked
 * up by name.
 */
package test;

import java.util.ArrayList;
import java.util.List;

import model.Grade;
import model.Student;
import model.Zodiac;

public class TestClass {

	public static void main(final String[] args) {
		final Grade grade10A = new Grade(1L, "10A", null);

		final Student student1 = new Student(1L, "Ivan Ivanov", Zodiac.Aries, grade10A);
		// Prints 0, since Aries is the first declared constant.
		System.out.println(student1.getZodiac().ordinal());
		final List<Student> students = new ArrayList<Student>();
		final Student student2 = new Student(2L, "Petar Petrov", Zodiac.Capricorn, grade10A);
		students.add(student1);
		students.add(student2);
		// valueOf needs the exact constant name; "leo" would throw IllegalArgumentException.
		System.out.println(Zodiac.valueOf("Leo"));
	}

}
