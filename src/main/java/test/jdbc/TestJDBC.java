/*
 * Reads every student over plain JDBC from an Oracle database and prints them with their zodiac
 * and grade names. main loads the driver, opens a connection, runs one join query and passes the
 * result set to prepareStudentList. prepareStudentList walks the rows and hands each one to
 * prepareStudent to build a Student. The connection is closed in finally whether or not the query
 * fails.
 */
package test.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import model.Grade;
import model.Student;
import model.Zodiac;

public class TestJDBC {

	private static final String DB_CONNECTION_STRING = "jdbc:oracle:thin:@localhost:1521/xe";
	private static final String DB_USERNAME = "HR";
	private static final String DB_PASSWORD = "hr";
	/**
	 * prepareStudent reads the aliases ID, NAME, ZODIAC and GRADE, so renaming one here means
	 * changing it there too. The inner joins drop any student without a matching grade or zodiac
	 * row.
	 */
	private static final String SELECT_STUDENTS = "SELECT  S.STUDENT_ID \"ID\",  S.NAME \"NAME\",  Z.NAME \"ZODIAC\",  G.NAME \"GRADE\""
			+ " FROM STUDENT S INNER JOIN GRADE G ON S.GRADE_ID=G.GRADE_ID INNER JOIN ZODIAC Z ON S.ZODIAC_ID=Z.ZODIAC_ID";

	public static void main(final String[] args) {
		try {
			// A missing driver only prints a stack trace, and the connection attempt still runs.
			Class.forName("oracle.jdbc.driver.OracleDriver");
		} catch (final ClassNotFoundException ex) {
			ex.printStackTrace();
		}

		Connection connection = null;

		Statement statement = null;

		ResultSet studentsResult = null;

		List<Student> studentsList = null;

		try {
			connection = DriverManager.getConnection(DB_CONNECTION_STRING, DB_USERNAME, DB_PASSWORD);
			statement = connection.createStatement();

			studentsResult = statement.executeQuery(SELECT_STUDENTS);

			studentsList = prepareStudentList(studentsResult);

			// prepareStudentList returns null rather than an empty list when there are no rows,
			// hence the check.
			if (studentsList != null) {
				System.out.println(Arrays.deepToString(studentsList.toArray()));
			}
			System.out.println("Connected to DB.");
		} catch (final SQLException sqlex) {
			sqlex.printStackTrace();
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (final SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Returns null when the result set has no rows.
	private static List<Student> prepareStudentList(final ResultSet studentResultSet) throws SQLException {
		if (studentResultSet == null) {
			throw new IllegalArgumentException("Null-pointed resultSet argument in prepareStudentList() method.");
		}
		List<Student> studentList = null;

		// The list is created only on the first row, which is why an empty result gives null.
		while (studentResultSet.next()) {
			if (studentList == null) {
				studentList = new LinkedList<Student>();
			}

			final Student stud = prepareStudent(studentResultSet);
			studentList.add(stud);
		}
		return studentList;
	}

	private static Student prepareStudent(final ResultSet studentResultSet) throws SQLException {
		if (studentResultSet == null) {
			throw new IllegalArgumentException("Null-pointed resultSet argument in prepareStudent() method.");
		}

		final long id = studentResultSet.getLong("ID");
		final String studentName = studentResultSet.getString("NAME");
		final String zodiacName = studentResultSet.getString("ZODIAC");
		// The stored zodiac name must equal a constant name exactly, e.g. "Leo". Another spelling
		// or a null throws a runtime exception, which main's SQLException catch does not handle.
		final Zodiac zodiac = Zodiac.valueOf(zodiacName);
		final String gradeName = studentResultSet.getString("GRADE");
		// Only the grade's name is set, because the query does not select its id.
		final Grade grade = new Grade();
		grade.setName(gradeName);

		return new Student(id, studentName, zodiac, grade);
	}
}
