package test;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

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
}
