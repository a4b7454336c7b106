/*
 * Maps a student with a zodiac and an owning link to its grade. The grade is set through the
 * constructor or Grade.addStudent, and toString reads its name.
 */
package model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;

@Entity
public class Student {

	@Id
	@GeneratedValue
	@Column(name = "STUDENT_ID")
	private Long id;

	private String name;

	@Column(name = "ZODIAC_ID")
	private Zodiac zodiac;

	@ManyToOne
	@JoinColumn(name = "GRADE_ID")
	private Grade grade;

	/**
	 * No-argument constructor that JPA uses to build loaded rows; being protected, it can't be
	 * called from outside the package or subclasses.
	 */
	protected Student() {
	}

	public Student(final Long id, final String name, final Zodiac zodiac, final Grade grade) {
		this.id = id;
		this.name = name;
		this.zodiac = zodiac;
		this.grade = grade;
	}

	public Student(final String name, final Zodiac zodiac) {
		this(null, name, zodiac, null);
	}

	public Zodiac getZodiac() {
		return zodiac;
	}

	/**
	 * Package-private so that code outside the package links a student through Grade.addStudent,
	 * which also updates the grade's list.
	 */
	void setGrade(final Grade grade) {
		this.grade = grade;
	}

	@Override
	public String toString() {
		// Requires a grade to be set, since its name is read here.
		return "Student [id=" + id + ", name=" + name + ", zodiac=" + zodiac + ", grade=" + grade.getName() + "]";
	}
}
