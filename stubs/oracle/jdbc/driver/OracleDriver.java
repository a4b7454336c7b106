/*
 * Stand-in for Oracle's JDBC driver and the Oracle XE server, which can't be had here. It accepts
 * jdbc:oracle:thin: URLs and hands each connection on to an H2 file database in Oracle mode under
 * target/, named after the URL's service, and runs schema.sql on it while it has no ZODIAC table.
 */
package oracle.jdbc.driver;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import org.h2.tools.RunScript;

public class OracleDriver extends org.h2.Driver {

	private static final String URL_PREFIX = "jdbc:oracle:thin:";

	static {
		try {
			DriverManager.registerDriver(new OracleDriver());
		} catch (final SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(final String url) {
		return url != null && url.startsWith(URL_PREFIX);
	}

	@Override
	public Connection connect(final String url, final Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		final String service = url.substring(url.lastIndexOf('/') + 1);
		// Oracle's driver opens a session on an Oracle server, but this stub's connection is a
		// local H2 file, so its data survives between runs.
		final Connection connection = super.connect("jdbc:h2:./target/" + service + ";MODE=Oracle", info);
		try (ResultSet tables = connection.getMetaData().getTables(null, null, "ZODIAC", null)) {
			if (!tables.next()) {
				RunScript.execute(connection, new InputStreamReader(
						OracleDriver.class.getResourceAsStream("/schema.sql"), StandardCharsets.UTF_8));
			}
		}
		return connection;
	}
}
