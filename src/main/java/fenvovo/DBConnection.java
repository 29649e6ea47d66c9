/*
 * Keeps one lazily created database helper whose settings come from a properties file read once,
 * during construction. Callers open a connection with initConnections, or let
 * createPreparedStatements open it. They then prepare one statement with bound values and run it
 * through getResults, autoGeneratePrimaryKey or one of the update methods. The connection,
 * statement and result set fields are shared by every caller, so each prepare replaces the
 * statement that the next run uses. Failures are printed and reported as false or null rather than
 * thrown, except those during construction.
 */
package fenvovo;

import com.microsoft.sqlserver.jdbc.SQLServerDataSource;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Holds one connection, one prepared statement and one result set at a time, so each new statement
 * or query replaces and closes the one before it.
 */
public class DBConnection {

	/**
	 * Null before the first initConnections and after every closeConnection;
	 * createPreparedStatements reopens it when null.
	 */
	private Connection connection = null;
	private PreparedStatement statement = null;
	private ResultSet resultSet = null;
	private String dbUrl = null;
	private String user = null;
	private String password = null;
	private String host, driver, databasename;
	/**
	 * Assigned only after the constructor returns, so if reading the properties throws, the next
	 * getInstance tries again.
	 */
	private static DBConnection dbcn;
	private String port, rdbms;
	/**
	 * primaryKey keeps the last key computed by autoGeneratePrimaryKey; rdbmsno picks the URL form
	 * in the seven-argument getDBURL.
	 */
	private int primaryKey, rdbmsno;

	// constructor
	private DBConnection() throws IOException, ClassNotFoundException, InstantiationException,
            IllegalAccessException, SQLException {
		loadProperties();
	}

	public static DBConnection getInstance() throws IOException,
            ClassNotFoundException, InstantiationException,
            IllegalAccessException, SQLException {
		if (dbcn == null) {
			dbcn = new DBConnection();
		}
		return dbcn;

	}

	// generate the database connection
	public boolean initConnections() {
		try {
			// Loads the configured driver class; a missing or null driver name throws here and the
			// method returns false with no connection.
			Class.forName(driver);
			dbUrl = getDBURL(rdbms, host, port, user, password, databasename,
					rdbmsno);
			// For "ms sqlserver" in any case, the connection comes from a data source given host,
			// user, password and database name, and dbUrl is not used; every other name connects
			// through DriverManager with the URL chosen by rdbmsno.
			if (rdbms.equalsIgnoreCase("ms sqlserver")) {
				SQLServerDataSource ds = new SQLServerDataSource();
				ds.setServerName(host);
				ds.setUser(user);
				ds.setPassword(password);
				ds.setDatabaseName(databasename);
				connection = ds.getConnection();
			} else {

				connection = DriverManager
						.getConnection(dbUrl, user, password);
			}
			// Each statement commits on its own; no transaction spans calls.
			connection.setAutoCommit(true);
			System.out.println("Connection is with" + rdbms);
			return true;

		} catch (Exception ex) {
			System.out.println("Error: " + ex.getMessage());
			System.out.print("connection is not established");
			ex.printStackTrace(System.err);
			return false;
		}
	}

	// generate the prepared statement, with the values bound to its parameters in order
	public boolean createPreparedStatements(String query, Object... values) {
		try {
			// If opening fails, connection stays null and prepareStatement below throws, which
			// lands in the catch.
			if (connection == null) {
				initConnections();
			}
			// Closing the old statement also closes any result set it produced, so a result set
			// from getResults is no longer usable once the next statement is prepared.
			if (statement != null) {
				statement.close();
			}
			statement = connection.prepareStatement(query);
			// Values are bound 1-based in the order given: with "... WHERE id = ? AND name = ?"
			// and values (5, "a"), index 1 gets 5 and index 2 gets "a".
			for (int i = 0; i < values.length; i++) {
				statement.setObject(i + 1, values[i]);
			}
			return true;
		} catch (Exception ex) {
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace(System.err);
			// A failed prepare also closes the connection; the next statement opens it again, as
			// it does after closeConnection.
			closeConnection();
			return false;
		}
	}

	// close connection
	public boolean closeConnection() {
		try {
			if (statement != null) {
				statement.close();
			}
			// Throws when no connection is open; the catch then clears the same fields, so either
			// way the object ends closed and the next prepare reopens it.
			connection.close();
			resultSet = null;
			statement = null;
			connection = null;
			System.out.println("Connection is Closed");
			return true;
		} catch (Exception ex) {
			resultSet = null;
			statement = null;
			connection = null;
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace(System.err);
			return false;
		}
	}

	public void loadProperties() throws FileNotFoundException, IOException {

		FileInputStream propFile = new FileInputStream("../OpenControl.txt");
		Properties p = new Properties();
		p.load(propFile);
		propFile.close();
		initProperties(p);

	}

	public void initProperties(Properties p) {
		rdbms = p.getProperty("rdbms");
		host = p.getProperty("host");
		port = p.getProperty("port");
		user = p.getProperty("user");
		driver = p.getProperty("driver");
		password = p.getProperty("password");
		databasename = p.getProperty("databasename");
		// A missing or non-numeric rdbmsno throws NumberFormatException, which leaves the
		// singleton unbuilt.
		rdbmsno = Integer.parseInt(p.getProperty("rdbmsno"));
		System.out.println(host + port + user + databasename
				+ driver + rdbmsno);
	}

	public String getDBURL(String rdbms, String host, String port, String user,
			String password, String databasename) {
		// Names match ignoring case; an unrecognized name leaves dbUrl unchanged, so the URL from
		// the previous call is returned. The Oracle form ignores databasename.
		if (rdbms.equalsIgnoreCase("mysql")) {
			dbUrl = "jdbc:mysql://" + host + ":" + port + "/" + databasename;
		} else if (rdbms.equalsIgnoreCase("ms sqlserver")) {
			dbUrl = "jdbc:sqlserver://" + host + ":" + port + "/"
					+ databasename;

		} else if (rdbms.equalsIgnoreCase("oracle")) {
			dbUrl = "jdbc:oracle:thin:@" + host + ":" + port + ":orcl";
		} else if (rdbms.equalsIgnoreCase("postgresql")) {
			dbUrl = "jdbc:postgresql://" + host + ":" + port + "/"
					+ databasename;
		}

		return dbUrl;

	}

	// generate Results
	public synchronized ResultSet getResults() {
		try {

			// Runs whatever statement was prepared last; with none prepared the call throws and
			// null is returned. The previous result set is replaced here without being closed.
			resultSet = statement.executeQuery();
			return resultSet;
		} catch (Exception ex) {
			resultSet = null;
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace(System.err);
			return null;
		}
	}

	// auto generate primary key

	public int autoGeneratePrimaryKey() throws SQLException {

		// This default of 1 is returned when the query gives no row or fails.
		primaryKey = 1;

		try {
			resultSet = statement.executeQuery();
			if (resultSet.next()) {
				// Reads the first column of the first row as the current highest key: 41 yields
				// 42, and a NULL, as MAX gives over an empty table, reads as 0 and yields 1.
				primaryKey = resultSet.getInt(1) + 1;
			}
			System.out.println(primaryKey);
			return primaryKey;
		} catch (Exception ex) {
			resultSet = null;
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace(System.err);
			System.out.println(primaryKey);
			return primaryKey;
		}

	}

	/*
	 * delete the DataSource from the database
	 * 
	 * @return true if the update ran, false otherwise
	 */

	public boolean deleteOpenDatabase() {
		try
		{
			// The row count is discarded; whether rows are deleted depends only on the SQL
			// prepared beforehand.
			statement.executeUpdate();
			return true;
		} catch (Exception ex) {
			resultSet = null;
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace(System.err);
			return false;

		}
	}

	/*
	 * insert the DataSource into the database
	 * 
	 * @return true if the update ran, false otherwise
	 */

	public boolean insertOpenDataBase()
	{

		try
		{
			// Runs exactly like deleteOpenDatabase; the SQL prepared before the call decides what
			// is inserted.
			statement.executeUpdate();
			return true;
		} catch (Exception ex) {
			System.out.println("Error: " + ex.getMessage());
			ex.printStackTrace(System.err);
			return false;

		}
	}

	public String getDBURL(String rdbms, String host, String port, String user,
			String password, String databasename, int rdbmsno) {
		// Codes 1 to 4 select SQL Server, MySQL, Oracle and PostgreSQL; any other code keeps the
		// previous dbUrl, which is null on the first call. User and password never enter a URL;
		// they are passed to getConnection separately.
		switch (rdbmsno) {
		case 1:
			dbUrl = "jdbc:microsoft:sqlserver://" + host + ":" + port + "/"
					+ databasename;
			break;
		case 2:
			dbUrl = "jdbc:mysql://" + host + ":" + port + "/" + databasename;
			System.out.println("getting url for MySQL");
			System.out.println(dbUrl);
			break;
		case 3:
			dbUrl = "jdbc:oracle:thin:@" + host + ":" + port + ":orcl";
			System.out.println("getting url for Oracle");
			break;
		case 4:
			dbUrl = "jdbc:postgresql://" + host + ":" + port + "/"
					+ databasename;
			break;

		default:
			break;
		}
		return dbUrl;
	}

}
