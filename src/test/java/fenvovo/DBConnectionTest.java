package fenvovo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DBConnectionTest {

    @Test
    void urlFollowsTheRdbmsNumberAndAnUnknownOneKeepsTheLastUrl() throws Exception {
        DBConnection dbcn = DBConnection.getInstance();
        assertEquals("jdbc:microsoft:sqlserver://h:1433/d", dbcn.getDBURL("ms sqlserver", "h", "1433", "u", "p", "d", 1));
        assertEquals("jdbc:mysql://h:3306/d", dbcn.getDBURL("mysql", "h", "3306", "u", "p", "d", 2));
        assertEquals("jdbc:oracle:thin:@h:1521:orcl", dbcn.getDBURL("oracle", "h", "1521", "u", "p", "d", 3));
        assertEquals("jdbc:postgresql://h:5432/d", dbcn.getDBURL("postgresql", "h", "5432", "u", "p", "d", 4));
        assertEquals("jdbc:postgresql://h:5432/d", dbcn.getDBURL("postgresql", "x", "1", "u", "p", "y", 9));
    }

    @Test
    void urlFollowsTheRdbmsName() throws Exception {
        DBConnection dbcn = DBConnection.getInstance();
        assertEquals("jdbc:sqlserver://h:1433/d", dbcn.getDBURL("MS SQLServer", "h", "1433", "u", "p", "d"));
        assertEquals("jdbc:mysql://h:3306/d", dbcn.getDBURL("MySQL", "h", "3306", "u", "p", "d"));
        assertEquals("jdbc:oracle:thin:@h:1521:orcl", dbcn.getDBURL("Oracle", "h", "1521", "u", "p", "d"));
        assertEquals("jdbc:postgresql://h:5432/d", dbcn.getDBURL("PostgreSQL", "h", "5432", "u", "p", "d"));
    }

    @Test
    void generatedKeyIsOneAboveTheMaximumOrOneForNoRows() throws Exception {
        DBConnection dbcn = DBConnection.getInstance();
        dbcn.initConnections();
        dbcn.createPreparedStatements("select max(x) from (values (41), (7)) as v(x)");
        assertEquals(42, dbcn.autoGeneratePrimaryKey());
        dbcn.createPreparedStatements("select 5 where false");
        assertEquals(1, dbcn.autoGeneratePrimaryKey());
    }
}
