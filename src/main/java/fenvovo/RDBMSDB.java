/*
 * Stores and reads data-source settings in the datasources table through the shared DBConnection,
 * and can also build the same settings into an XML tree. One shared instance is handed out by
 * getObject, so fields such as Query, dbcn, resultset, DBType and DBSourceValue carry over from
 * one call to the next. Writes return small integer status codes that callers compare. Reads
 * return the ResultSet from DBConnection.getResults, or null. Database product names are turned
 * into numbers before they are stored or searched, and insert, edit and lookup each repeat that
 * mapping.
 */
package fenvovo;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class RDBMSDB
{
    private ResultSet resultset;
    private  String Query;
    private DBConnection dbcn;
    private int RDBMSID;
    private int primaryKey,DBType,TypeValue;
    private int DBSourceValue;
    
    /**
     * Lazily created shared instance; every caller of getObject gets the same object and so shares
     * its fields.
     */
    private static RDBMSDB rdbmsdb;
         public static  RDBMSDB getObject()
        {
            if (rdbmsdb==null)
            {
                rdbmsdb = new RDBMSDB();
            }
            return rdbmsdb;
        }
    
    /**
     * Reads the largest DatasourceID and lets DBConnection.autoGeneratePrimaryKey derive the new
     * key from it. It also assigns dbcn, which insertDataSource depends on. If the statement is
     * not created, or an exception is logged, the primaryKey field is returned unchanged: it holds
     * the value from the previous call, or 0 on first use.
     */
    private int autoGenerateRDBMSID() 
    {
    
        Query="select Max(DatasourceID) from datasources";
        
        try {
            dbcn=DBConnection.getInstance();
            if(dbcn.createPreparedStatements(Query))
            primaryKey=dbcn.autoGeneratePrimaryKey(); 

        } catch (IOException ex) {
            Logger.getLogger(RDBMSDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(RDBMSDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(RDBMSDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(RDBMSDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(RDBMSDB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return primaryKey;
    }

    /**
     * Adds one row after checking that the alias is free. Returns 0 when the alias already exists,
     * after showing a dialog, and 1 when the row is inserted. Returns 3 when the insert fails, 4
     * when the insert statement is not created, 5 when the alias lookup is not created and 7 on
     * any exception.
     */
    public int insertDataSource(String DataSource , String Alias, String DataSourceType,
    String DBServerAddress,String Path , int Port, String Name, String UserName, 
    String UserPassword,String DriverName,String Remarks) 
    {
       int d=0;
       try
       {
            // Must run before the alias check below, because this call is what assigns dbcn.
            RDBMSID=autoGenerateRDBMSID();
           
        // The match ignores case, so "mysql" gives DBType 2. A name outside these four leaves
        // DBType at whatever an earlier call set, since it is a field of the shared instance.
        if(DataSource.equalsIgnoreCase("MS SQL Server"))
        {
                DBType=1;
        }
        else if(DataSource.equalsIgnoreCase("MySQL"))
        {
                DBType=2;
        }
        else if(DataSource.equalsIgnoreCase("Oracle"))
        {
                DBType=3;
        }
        else if (DataSource.equalsIgnoreCase("PostgreSQl"))
        {
                DBType=4;
        }
        
        // RDBMS gives 1, XML 2 and Text 3. The number 1 is what getRDBMS later filters on with
        // DataSource='1'.
        if(DataSourceType.equalsIgnoreCase("RDBMS"))
        {
                TypeValue=1;
        }
        else if(DataSourceType.equalsIgnoreCase("XML"))
        {
                TypeValue=2;
        }
        else if(DataSourceType.equalsIgnoreCase("Text"))
                {
                    TypeValue=3;
                }
        
           // the DBSource column holds the database type, the DataSource column the source kind
           Query="insert into datasources(DataSourceID,DBSource,Alias,DataSource, DBServerAddress, RDBMSPath"
                + ",Port,DBServiceName,UserName,Password,Remarks,DriverName)"
                + " values (?,?,?,?,?,?,?,?,?,?,?,?)";
           
           // Any existing row with this alias blocks the insert.
           String cQuery="select * from datasources where Alias=?";
            if(dbcn.createPreparedStatements(cQuery, Alias))
            {
                System.out.println(cQuery);
                resultset=dbcn.getResults();
                if(resultset.next())
                {
                    JOptionPane.showMessageDialog(null,"Duplicate Aliase Name is not allowed, please enter another Alias");
                    return d;
                }
                else
                {
                    // Arguments follow the placeholder order: RDBMSID goes to DataSourceID, DBType
                    // to DBSource, Alias to Alias and TypeValue to DataSource. The list ends with
                    // Remarks before DriverName, as the column list does.
                    if(dbcn.createPreparedStatements(Query, RDBMSID, DBType, Alias, TypeValue, DBServerAddress, Path,
                            Port, Name, UserName, UserPassword, Remarks, DriverName))
                    {
                        if (dbcn.insertOpenDataBase())
                        {
                         d=1;
                        }
                     else
                     {
                         System.out.println("cannot inserted");
                         d=3;
                     }
                    }
                    else
                    {
                        System.out.println("innerstatement is not created");
                        d=4;
                    }
                }
            }
            else
            {  
                System.out.println("outerstatement is not created");
                d=5;
            }
        return d;
       }
       catch(Exception ex){
           System.out.println(ex.getMessage());
           return 7;
       }
    }
        /**
         * Builds a DOM tree with root DataSourceConfiguratorDB and a single Data child, holding
         * one element per setting with its value as a text node. Port is turned into text with
         * String.valueOf. Exceptions from parser setup or node creation are printed to standard
         * error inside a framed block.
         */
        public void insertXMLData(String DataSource,String Alias , String DataSourceType,
        String DBServerAddress,String Path ,int Port,String Name,String UserName,
        String UserPassword,String Remarks)
        {
        
        	try
		{
		
			 DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
		         DocumentBuilder parser = fact.newDocumentBuilder();
                         Document doc =  parser.newDocument();
                         Node root = doc.createElement("DataSourceConfiguratorDB");
			 doc.appendChild(root);
                         
                         Node stanza = doc.createElement("Data");
			 root.appendChild(stanza);


                         // Elements are added in a different order from the table's columns.
                         // DBSource receives the product name text here, not its number.
                         Node line = doc.createElement("DBSource");
			 stanza.appendChild(line);
                         line.appendChild(doc.createTextNode(DataSource));
                         

                         line = doc.createElement("Alias");
			 stanza.appendChild(line);
                         line.appendChild(doc.createTextNode(Alias));

			 line = doc.createElement("DataSource");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(DataSourceType));
			
			 line = doc.createElement("RDBMSPath");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(Path));
			
			 line = doc.createElement("DBServerAddress");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(DBServerAddress));
                         
			 line = doc.createElement("Port");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(String.valueOf(Port)));

			 line = doc.createElement("UserName");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(UserName));
			
			 line = doc.createElement("Password");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(UserPassword));

                         line = doc.createElement("Remarks");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(Remarks));
			
			 line = doc.createElement("DBServiceName");
			 stanza.appendChild(line);
			 line.appendChild(doc.createTextNode(Name));
			
		     
                }
			 
		
		catch(Exception ex)
		{
			System.err.println("+============================+");
	                System.err.println("|        XML Error           |");
	                System.err.println("+============================+");
	                System.err.println(ex.getClass());
	                System.err.println(ex.getMessage());
	                  
	              System.err.println("+============================+");
		}
        }
      
       
       /**
        * Deletes the row with this DataSourceID. Returns 10 when the delete succeeds, 3 when it
        * reports failure and 4 when the statement is not created. The catch returns d as it stood,
        * so an exception before either branch also yields 10.
        */
       public int deleteDataSource(int DataSourceID) {

        int d=10;   
        try
        {
            // DataSourceID is an int, so the text placed between the quotes is only digits and
            // perhaps a minus sign.
            Query="delete from datasources where DataSourceID='"+DataSourceID+"'";
            dbcn=DBConnection.getInstance();
             if(dbcn.createPreparedStatements(Query))
            {
               
            if(dbcn.deleteOpenDatabase())
            {
                System.out.println("deleted from database");
                
            }
            else
                {
                     System.out.println("Not deleted from database");
                     d=3;
                }
                
            
            }
            else
            {
              System.out.println("Statement is not created");
              d=4;
              
            }
            
        return d;
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
           
            return d;
        }
     
    
    }
        
            /**
             * Same return codes as the ID version, but the alias is bound as a parameter and every
             * row with that alias is targeted.
             */
            public int deleteDataSource(String Alias) {

        int d=10;   
        try
        {
            Query="delete from datasources where Alias=?";
            dbcn=DBConnection.getInstance();
             if(dbcn.createPreparedStatements(Query, Alias))
            {
               
            if(dbcn.deleteOpenDatabase())
            {
                System.out.println("deleted from database");
                
            }
            else
                {
                     System.out.println("Not deleted from database");
                     d=3;
                }
                
            
            }
            else
            {
              System.out.println("Statement is not created");
              d=4;
              
            }
            
        return d;
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
           
            return d;
        }
     
    }
    /**
     * Returns the rows whose Alias matches. Returns null if the statement is not created or on any
     * exception. The ResultSet is also kept in the shared resultset field, so a later call
     * replaces it.
     */
    public ResultSet getDataSource(String Alias) {
        
        try{
           
            Query="select * from datasources where Alias=?";
            dbcn=DBConnection.getInstance();
            if(dbcn.createPreparedStatements(Query, Alias))
            {
                    resultset=dbcn.getResults();
               
            }
            else
            {
                System.out.println("connection is not opened");
                resultset=null;
            }
            return resultset;
        }
        catch(Exception ex)
        {
         System.out.println(ex.getMessage());
         return null;
        }
    
    }

    /**
     * Updates a row by ID after checking that no other row uses the new alias. Returns 1 when
     * updated, 3 when the update fails, 0 when the alias is taken and 5 when the lookup is not
     * created. Returns 7 on exception, and also when the update statement is not created, since d
     * still holds its starting value then.
     */
    public int editDataSource(int DataSourceID, String Alias, String DBServerAddress, 
            String Path,int port, String Name, String UserName, String Password,String DriverName, String Remarks) {
        
       int d=7; 
        try{
        // another row that holds the alias
        String cQuery="select * from datasources where Alias=? and DataSourceID<>?";
        Query="Update datasources set Alias=?,DBServerAddress=?,  RDBMSPath=?,"
                   +"Port=?, DBServiceName=?,UserName=?,Password=?, "
                    + "Remarks=?,DriverName=? where DataSourceID=?";
        dbcn=DBConnection.getInstance();
        // Passing DataSourceID lets a row keep its own alias. Renaming row 4 to "Sales" is refused
        // only if a row other than 4 already has "Sales".
        if(dbcn.createPreparedStatements(cQuery, Alias, DataSourceID))
        {
            resultset=dbcn.getResults();
            if(!resultset.next())
            {
                if(dbcn.createPreparedStatements(Query, Alias, DBServerAddress, Path, port, Name, UserName, Password,
                        Remarks, DriverName, DataSourceID))
                {
                    if(dbcn.insertOpenDataBase())
                    {
                        d=1;
                    }
                    else
                    {
                        d=3;
                        System.out.println("could not updated");
                    }
                }
                    return d;
            }
            else
            {
                // the alias is already taken
                return d=0;
            }
            
            
        }
        else
        {
            System.out.println("couldnot create outer statement");
            d=5;
        }
        
         return d;    
        }
         catch(Exception ex)
        {
          System.out.println(ex.getMessage());
          return d;
        
        }
      
    }
     /**
      * Lists every row whose DataSource column is '1', the number insertDataSource stores for the
      * RDBMS kind. Returns null when the statement is not created or on exception.
      */
     public ResultSet getRDBMS() {
        
        try{
           dbcn = DBConnection.getInstance();
            Query="select * from datasources where DataSource='1'";
            if(dbcn.createPreparedStatements(Query))
            {
               
                resultset=dbcn.getResults();
               
            }
            else
            {
                System.out.println("connection is not opened");
                resultset=null;
            }
            return resultset;
        }
        catch(Exception ex)
        {
         System.out.println(ex.getMessage());
         return null;
        }
    
    }

/**
 * Updates a row by ID, including its DBSource number, without the alias check that editDataSource
 * makes. Returns 1 when updated, 3 when the update fails, 4 when the statement is not created and
 * 7 on exception.
 */
public int editRDBMS(int DataSourceID, String Alias, String DBServerAddress, 
          String RDBMSPath,int port, String Name, String UserName, String Password,String DriverName,
            String Remarks,String DataSource) {
        
       int d=7; 
        try{
        
        // Same mapping as insertDataSource. A name that does not match stores the DBType left by
        // an earlier call.
        if(DataSource.equalsIgnoreCase("MS SQL Server"))
        {
                DBType=1;
        }
        else if(DataSource.equalsIgnoreCase("MySQL"))
        {
                DBType=2;
        }
        else if(DataSource.equalsIgnoreCase("Oracle"))
        {
                DBType=3;
        }
        else if (DataSource.equalsIgnoreCase("PostgreSQl"))
        {
                DBType=4;
        }
        
        
        
        Query="Update datasources set DBSource=?,Alias=?,DBServerAddress=?,  RDBMSPath=?,"
                   +"Port=?, DBServiceName=?,UserName=?,Password=?, "
                    + "Remarks=?,DriverName=? where DataSourceID=?";
       System.out.println(Query);
        dbcn=DBConnection.getInstance();
        if(dbcn.createPreparedStatements(Query, DBType, Alias, DBServerAddress, RDBMSPath, port, Name, UserName,
                Password, Remarks, DriverName, DataSourceID))
        {
                     
                    if(dbcn.insertOpenDataBase())
                    {
                        d=1;
                    }
                    else
                    {
                        d=3;
                        System.out.println("could not updated");
                    }
        }
        else
        {
            System.out.println("statement is not created");
            d=4;
        }
        
         return d;    
        }
         catch(Exception ex)
        {
          System.out.println(ex.getMessage());
          return d;
        
        }
    }

    /**
     * Maps a name to a number and returns the rows whose dbsource equals it. The four databases
     * give 1 to 4, XML gives 5 and Text gives 6. A name that does not match reuses the previous
     * DBSourceValue, which is 0 before any match.
     */
    public ResultSet getDBSource(String DSName) {
    
        try{
           
        if(DSName.equalsIgnoreCase("MS SQL Server"))
        {
               
                DBSourceValue=1;
        }
        else if(DSName.equalsIgnoreCase("MySQL"))
        {
                DBSourceValue=2;
        }
        else if(DSName.equalsIgnoreCase("Oracle"))
        {
                DBSourceValue=3;
        }
        else if (DSName.equalsIgnoreCase("PostgreSQl"))
        {
                DBSourceValue=4;
        }
        else if (DSName.equalsIgnoreCase("XML"))
        {
                DBSourceValue=5;
        }
         else if (DSName.equalsIgnoreCase("Text"))
        {
                DBSourceValue=6;
        }
        // DBSourceValue is an int, so the query text built here only ever carries a number.
        Query="select * from datasources where dbsource="+DBSourceValue+"";
            System.out.println(Query);
        dbcn=DBConnection.getInstance();
        if(dbcn.createPreparedStatements(Query))
            {
                    resultset=dbcn.getResults();
               
            }
            else
            {
                System.out.println("connection is not opened");
                resultset=null;
            }
            return resultset;
        }
        catch(Exception ex)
        {
         System.out.println(ex.getMessage());
         return null;
        }
    }
}
