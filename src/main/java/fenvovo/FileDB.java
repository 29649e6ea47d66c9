package fenvovo;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

/**
 * Text file data sources in the datasources table, stored with DBSource 6 and DataSource 3.
 */
public class FileDB
{
    private static final int TextDBSource = 6;
    private static final int TextDataSource = 3;
    private ResultSet resultset;
    private String Query;
    private DBConnection dbcn;
    static FileDB filedb;

    public static FileDB getObject()
    {
        if(filedb == null)
        {
            filedb = new FileDB();
        }
        return filedb;
    }
    // prepare the query on the shared connection and bind its values in order
    private boolean prepare(String query, Object... values) throws Exception
    {
        dbcn = DBConnection.getInstance();
        if(!dbcn.createPreparedStatements(query, values))
        {
            System.out.println("statement is not created");
            return false;
        }
        return true;
    }
    private int update(String query, Object... values) throws Exception
    {
        if(!prepare(query, values))
        {
            return 4;
        }
        if(dbcn.insertOpenDataBase())
        {
            return 1;
        }
        System.out.println("could not updated");
        return 3;
    }
    private boolean aliasExists(String Alias) throws Exception
    {
        return prepare("select * from datasources where Alias=?", Alias) && dbcn.getResults().next();
    }
    public int insertTextFile(String DataSource, String Alias, String DataSourceType, String FilePath,
            String AttributeSeparator, String ValueSeparator, String ValueEnclose)
    {
        int d=0;
        try
        {
            prepare("select Max(DataSourceID) from datasources");
            int FileID = dbcn.autoGeneratePrimaryKey();
            if(aliasExists(Alias))
            {
                JOptionPane.showMessageDialog(null,"Duplicate Aliase Name is not allowed, please enter another Alias");
                return d;
            }
            Query = "insert into datasources (DataSourceID, DBSource, Alias, DataSource, TextPath,"
                    + " AttributeSeparator, ValueSeparator, ValueEnclose) values (?,?,?,?,?,?,?,?)";
            return update(Query, FileID, TextDBSource, Alias, TextDataSource, FilePath,
                    AttributeSeparator, ValueSeparator, ValueEnclose);
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return d;
        }
    }
    public int deleteFile(String Alias)
    {
        try
        {
            return update("delete from datasources where Alias=?", Alias);
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return 10;
        }
    }
    // refuses an alias that another row already holds
    public int editFile(int DataSourceID, String Alias, String FilePath,
            String AttributeSeparator, String ValueSeparator, String ValueEnclose)
    {
        try
        {
            if(prepare("select * from datasources where Alias=? and DataSourceID<>?", Alias, DataSourceID)
                    && dbcn.getResults().next())
            {
                return 0;
            }
            return editFileData(DataSourceID, Alias, FilePath, AttributeSeparator, ValueSeparator, ValueEnclose);
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return 7;
        }
    }
    public int editFileData(int DataSourceID, String Alias, String FilePath,
            String AttributeSeparator, String ValueSeparator, String ValueEnclose)
    {
        try
        {
            Query = "Update datasources set Alias=?, TextPath=?, AttributeSeparator=?, ValueSeparator=?,"
                    + " ValueEnclose=? where DataSourceID=?";
            return update(Query, Alias, FilePath, AttributeSeparator, ValueSeparator, ValueEnclose, DataSourceID);
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return 7;
        }
    }
    public ResultSet getFile(String Alias)
    {
        return select("select * from datasources where Alias=? and DataSource=?", Alias, TextDataSource);
    }
    public ResultSet getAllFilesData()
    {
        return select("select * from datasources where DataSource=?", TextDataSource);
    }
    private ResultSet select(String query, Object... values)
    {
        try
        {
            resultset = prepare(query, values) ? dbcn.getResults() : null;
            return resultset;
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return null;
        }
    }
}
