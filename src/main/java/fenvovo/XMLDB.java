package fenvovo;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class XMLDB
{
    private int XMLID;
    private ResultSet resultset;
    private String Query;
    private DBConnection dbcn;
    private int XMLValue;
    private int TypeValue;
    static XMLDB xmldb;
    
    public static XMLDB getObject()
    {
        if(xmldb == null)
        {
            xmldb = new XMLDB();
        }
        return xmldb;
    }
    public ResultSet getXMLData(String Alias)
    {
        try
        {
            Query = "select * from datasources where Alias=? and DataSource='"+2+"'";
            dbcn = DBConnection.getInstance();
            if(dbcn.createPreparedStatements(Query, Alias))
            {
                resultset = dbcn.getResults();
            }          
            else
            {
                System.out.println("connection is not opened");
                resultset = null;
            }
            return resultset;
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return null;
        }
    }
    
    public int DeleteXML(int XMLID)
    {
         int d=10;
        try
        {
          Query="delete from datasources where DataSourceID='"+XMLID+"'";
          dbcn = DBConnection.getInstance();
          if(dbcn.createPreparedStatements(Query))
          {
              if(dbcn.deleteOpenDatabase())
              {
                  System.out.println("added to database");
                  d=1;
              }
              else
              {
                  d=3;
                  System.out.println("Not Deleted from database");
              }
          }
          else
          {
             d=4;
              System.out.println("Statement is not created");
          }

           return d;
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
          return  d;
        }

    }
    private int autoGenerateXMLID()
    {
        Query="select Max(DataSourceID) from datasources";
        try {
            dbcn = DBConnection.getInstance();
            if(dbcn.createPreparedStatements(Query))
            {
                 XMLID = dbcn.autoGeneratePrimaryKey();
            }
        } catch (IOException ex) {
            Logger.getLogger(XMLDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(XMLDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(XMLDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(XMLDB.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(XMLDB.class.getName()).log(Level.SEVERE, null, ex);
        }
        return XMLID;
    }
    public int insertXML(String DataSource, String Alias, String DataSourceType, String Path)
    {
       int d=0;
        try
        {

            XMLID=autoGenerateXMLID();
            System.out.println("Alias"+Alias);
            if(DataSource.equalsIgnoreCase("File"))  
            {  
                XMLValue=5;  
            }  
            if(DataSourceType.equalsIgnoreCase("XML"))  
            {  
                TypeValue=2;  
            }
            Query="insert into datasources (DataSourceID, DBSource, Alias, DataSource,XMLPath) values (?,?,?,?,?)";
            System.out.println(Query);
            // reject an alias or path that is already registered
            String cQuery = "select * from datasources where Alias=? or XMLPath= ?";
            if(!dbcn.createPreparedStatements(cQuery, Alias, Path))
            {
                System.out.println("outerstatement is not created");
                d=5;
                return d;
            }
            resultset = dbcn.getResults();
            if(resultset.next())
            {
                JOptionPane.showMessageDialog(null,"Duplicate Aliase Name is not allowed, please enter another Alias");
                return d;
            }
                    if(dbcn.createPreparedStatements(Query, XMLID, XMLValue, Alias, TypeValue, Path))
                        {
                             if(dbcn.insertOpenDataBase())
                                {
                                   d=1;
                                   return d;
                                }
                                    System.out.println("cannot inserted");
                                    d=3;
                                    return d;
                        }
                    System.out.println("innerstatement is not created");

                                     d=4;
           return d;
        }

      catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return 7;
        }

    }
    public int editXML(int DataSourceID, String Alias, String Path)
    {
        int d=7;
        try{
            // another row that holds the alias
            String cQuery = "select * from datasources where Alias=? and DataSourceID<>?";
            Query = "Update datasources set Alias=?,XMLPath=? where DataSourceID=?";
            System.out.println(Query);
            dbcn = DBConnection.getInstance();
            if(!dbcn.createPreparedStatements(cQuery, Alias, DataSourceID))
            {
                d=5;
                System.out.println("couldnot create outer statement");
                return d;
            }

                resultset = dbcn.getResults();
        
                if(resultset.next())
                {
                    d=0;
                }
                else
                {
            if(dbcn.createPreparedStatements(Query, Alias, Path, DataSourceID))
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

                 }
            return d;
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return d;
        }
    }
    public ResultSet getXML()
    {
        try
        {
            dbcn = DBConnection.getInstance();
            Query="select * from datasources where DataSource='"+2+"'";
           System.out.println(Query);
            
            if(dbcn.createPreparedStatements(Query))
            {
                resultset = dbcn.getResults();
            }
            else
            {
                System.out.println("connection is not opened");
                resultset = null;
            }
            return resultset;
        }
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
            return null;
        }
    }
    
    
    public int editXMLData(int DataSourceID,String Alias, String Path)
     {
         int d=7;
         try
         {
              Query="Update datasources set Alias=?,  XMLPath=? where DataSourceID=?";
              System.out.println(Query);
             dbcn = DBConnection.getInstance();
             if(dbcn.createPreparedStatements(Query, Alias, Path, DataSourceID))
              {
                  if( dbcn.insertOpenDataBase())
                  {
                      if(dbcn.closeConnection())
                      {
                          d=1;
                         System.out.println("all connection parameters are closed and values are updated");
                      }
                      else
                      {
                          d=2;
                           System.out.println("connection is not closed but values are updated");
                      }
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
       
    public int deleteXML(String Alias)
    {
         int d=10;
        try
        {
          Query="delete from datasources where Alias=?";
          dbcn = DBConnection.getInstance();
          if(dbcn.createPreparedStatements(Query, Alias))
          {
              if(dbcn.deleteOpenDatabase())
              {
                  System.out.println("added to database");
                  d=1;
              }
              else
              {
                  System.out.println("Not Added to database");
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
        catch(Exception ex)
        {
            System.out.println(ex.getMessage());
          return  d;
        }

    }
}
