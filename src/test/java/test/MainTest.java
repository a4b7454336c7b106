/*
 * Runs each demo program's main method in-process and checks what it prints. run swaps System.out
 * for a buffer and restores it in finally, even when the program throws. The JPA and JDBC tests
 * share one persistent database whose data grows across runs, so they check contents and relative
 * line counts, not exact output.
 */
package test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;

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
		// Each run adds to the stored data, so the second listing must be exactly three lines
		// longer than the first.
		assertEquals(second, first.split(NL).length + 3, second.split(NL).length);
		assertTrue(second, second.contains("name: 12Z"));
		assertTrue(second, second.contains("name=Nikolay, zodiac=Cancer, grade=12Z]"));
		assertTrue(second, second.contains("name=Atanas, zodiac=Libra, grade=12Z]"));
	}

	@Test
	public void testJPAPrintsAFailure() {
		final PrintStream err = System.err;
		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		final Thread thread = Thread.currentThread();
		final ClassLoader loader = thread.getContextClassLoader();
		System.setErr(new PrintStream(buffer, true));
		// This loader finds neither META-INF/persistence.xml nor a JPA provider.
		thread.setContextClassLoader(new URLClassLoader(new URL[0], null));
		// Restoring the loader and stream in finally keeps them from leaking into later tests. The
		// test also expects main to report the failure on System.err rather than throw.
		try {
			TestJPA.main(new String[0]);
		} finally {
			thread.setContextClassLoader(loader);
			System.setErr(err);
		}
		assertTrue(buffer.toString(), buffer.toString().contains("No Persistence provider for EntityManager named model"));
	}

	@Test
	public void testJDBCListsStudentsWithZodiacAndGrade() {
		// Seeds the database through JPA so the JDBC listing has rows to show.
		run(() -> TestJPA.main(new String[0]));
		final String output = run(() -> TestJDBC.main(new String[0]));
		assertTrue(output, output.contains("name=Nikolay, zodiac=Cancer, grade=12Z]"));
		assertTrue(output, output.contains("name=Atanas, zodiac=Libra, grade=12Z]"));
		assertTrue(output, output.endsWith("]" + NL + "Connected to DB." + NL));
	}
}
