/*
 * Holds the settings of one relational data source and forwards them to the shared RDBMSDB
 * instance for insert, edit, delete and lookup. Callers fill the fields through the setters first,
 * then call an action method. That method reads the fields back through the getters and returns
 * RDBMSDB's status code or ResultSet. One shared instance comes from getObject, so values set by
 * one caller stay for the next until they are overwritten.
 */
package fenvovo;

import java.sql.ResultSet;

public class RDBMSDS 
{

    private RDBMSDB RDBMS;
    private ResultSet resultset;
    /**
     * Passed as the source kind on insert, so each row inserted through insertRDBMS gets
     * DataSource value 1.
     */
    public static final String DataSourceType="RDBMS";
    private int DataSourceID;
    private String  RDBMSType,ServerAddress,DataBaseServiceName,Alias,Path;
    private int Port,checkStatus;
    private String UserName,Password,Remarks,DriverName;
    private RDBMSDB rdbmsdb;
    /**
     * Lazily created shared instance.
     */
    private static RDBMSDS rdms;
        public static RDBMSDS getObject()
        {
            if(rdms==null)
            {
                rdms=new RDBMSDS();
            }
            return rdms;
        }
    public String getDriverName() {
        return DriverName;
    }

    public int getDataSourceID() {
        return DataSourceID;
    }

    public void setDataSourceID(int DataSourceID) {
        this.DataSourceID = DataSourceID;
    }

    public String getRDBMSType() {
        return RDBMSType;
    }

    public void setRDBMSType(String RDBMSType) {
        this.RDBMSType = RDBMSType;
    }

    public String getServerAddress() {
        return ServerAddress;
    }

    public void setServerAddress(String ServerAddress) {
        this.ServerAddress = ServerAddress;
    }

    public String getDataBaseServiceName() {
        return DataBaseServiceName;
    }

    public void setDriverName(String driverName) {
        DriverName=driverName;
    }
    public void setDataBaseServiceName(String DataBaseServiceName) {
        this.DataBaseServiceName = DataBaseServiceName;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

   

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int Port) {
        this.Port = Port;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String Password) {
        this.Password = Password;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }
    /**
     * Returns insertDataSource's code: 1 when inserted, 0 for a duplicate alias, and 3, 4, 5 or 7
     * for failures. RDBMSType must be one of the four product names for this call to set DBSource.
     */
    public int insertRDBMS()
    {
        rdbmsdb=RDBMSDB.getObject();
       
        checkStatus=rdbmsdb.insertDataSource(getRDBMSType(),getAlias(),DataSourceType, 
                getServerAddress(),getPath(),getPort(),getDataBaseServiceName(),getUserName(),getPassword(),getDriverName(),getRemarks());
        return checkStatus;
    }
    /**
     * Hands the same fields, except the driver name, to insertXMLData, which returns nothing.
     */
    public void InsertDatainXml()
    {
        rdbmsdb=RDBMSDB.getObject();
        
        rdbmsdb.insertXMLData(getRDBMSType(),getAlias(),DataSourceType, 
                getServerAddress(),getPath(),getPort(),getDataBaseServiceName(),getUserName(),getPassword(),getRemarks());
    
    }
            /**
             * Deletes by alias, not by ID. Returns 10 on success, or 3 or 4 otherwise.
             */
            public int deleteRDBMS()
            {
                rdbmsdb=RDBMSDB.getObject();
                checkStatus=rdbmsdb.deleteDataSource(getAlias());
                return checkStatus;
            }
            /**
             * Edits with the alias uniqueness check, so DataSourceID must be set to the row being
             * changed. Returns 1 when updated, 0 when the alias is taken, or 3, 5 or 7.
             */
            public int EditRDBMS()
    {
        rdbmsdb=RDBMSDB.getObject();
        checkStatus=rdbmsdb.editDataSource(getDataSourceID(),getAlias(),
                getServerAddress(), getPath(),getPort(), getDataBaseServiceName(),
                getUserName(), getPassword(),getDriverName(),getRemarks());
        return checkStatus;
    }
        
     /**
      * Looks up rows by the current alias. The ResultSet is also kept in this object's resultset
      * field.
      */
     public ResultSet getRDBMS()
        {
            rdbmsdb=RDBMSDB.getObject();
            resultset=rdbmsdb.getDataSource(getAlias());
            return resultset;
        }
      
      /**
       * Returns all rows of the RDBMS kind, or null.
       */
      public ResultSet getAllRDBMS()
        {
            rdbmsdb=RDBMSDB.getObject();
            return resultset=rdbmsdb.getRDBMS();
           
        }
        /**
         * Updates the row, including its product type taken from the RDBMSType field; no alias
         * check runs on this path.
         */
        public int EditRDBMSwithOutAlias()
    {
        rdbmsdb=RDBMSDB.getObject();
        checkStatus=rdbmsdb.editRDBMS(getDataSourceID(),getAlias(),
                getServerAddress(), getPath(),getPort(), getDataBaseServiceName(),
                getUserName(), getPassword(),getDriverName(),getRemarks(),RDBMSType);
        return checkStatus;
    }

    /**
     * Ignores its argument and returns true in every case.
     */
    boolean getAlias(String toString) {
        return true;
    }
  
   
}
