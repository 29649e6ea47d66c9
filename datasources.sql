-- The register of data sources that the Data Source Configurator keeps.
-- DataSource is the kind (1 RDBMS, 2 XML, 3 Text); DBSource the type
-- (1 MS SQL Server, 2 MySQL, 3 Oracle, 4 PostgreSQL, 5 XML, 6 Text).
CREATE TABLE IF NOT EXISTS datasources (
    DataSourceID       INT PRIMARY KEY,
    DBSource           INT,
    Alias              VARCHAR(100),
    DataSource         INT,
    DBServerAddress    VARCHAR(100),
    RDBMSPath          VARCHAR(400),
    Port               INT,
    DBServiceName      VARCHAR(100),
    UserName           VARCHAR(100),
    Password           VARCHAR(100),
    Remarks            TEXT,
    DriverName         VARCHAR(255),
    XMLPath            VARCHAR(255),
    TextPath           VARCHAR(255),
    AttributeSeparator VARCHAR(20),
    ValueSeparator     VARCHAR(20),
    ValueEnclose       VARCHAR(20)
);
