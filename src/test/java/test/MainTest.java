package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import test.jdbc.TestJDBC;
import test.jpa.TestJPA;

public class MainTest {

	private static final String NL = System.lineSeparator();

	private static String run(final Runnable program) {
		final PrintStream out = System.out;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			program.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	@Test
	public void testClassPrintsOrdinalAndConstant() {
		assertEquals("0" + NL + "Leo" + NL, run(() -> TestClass.main(new String[0])));
	}

	@Test
	public void testJPAStoresGradeWithStudentsAndListsIt() {
		final String first = run(() -> TestJPA.main(new String[0]));
		final String second = run(() -> TestJPA.main(new String[0]));
		assertEquals(second, first.split(NL).length + 3, second.split(NL).length);
		assertTrue(second, second.contains("name: 12Z"));
		assertTrue(second, second.contains("name=Nikolay, zodiac=Cancer, grade=12Z]"));
		assertTrue(second, second.contains("name=Atanas, zodiac=Libra, grade=12Z]"));
	}

	@Test
	public void testJDBCListsStudentsWithZodiacAndGrade() {
		run(() -> TestJPA.main(new String[0]));
		final String output = run(() -> TestJDBC.main(new String[0]));
		assertTrue(output, output.contains("name=Nikolay, zodiac=Cancer, grade=12Z]"));
		assertTrue(output, output.contains("name=Atanas, zodiac=Libra, grade=12Z]"));
		assertTrue(output, output.endsWith("]" + NL + "Connected to DB." + NL));
	}
}
