package fenvovo;

import java.sql.ResultSet;

public class XMLDS
{
    public final static String DataSourceType  ="XML";
    public final static String DataSource  ="File";
    private int DataSourceID;
    private String Alias;
    private String Path;
    private XMLDB xml;
    private int CheckMethodStatus;
    private ResultSet resultset;
    static XMLDS xmlds;

    public static XMLDS getObject()
    {
        if(xmlds == null)
        {
            xmlds = new XMLDS();
        }
        return xmlds;
    }
    public int getDataSourceID()
    {
        return DataSourceID;
    }
    public void setDataSourceID(int DataSourceID)
    {
        this.DataSourceID=DataSourceID;
    }
    public String getAlias()
    {
        return Alias;
    }
    public void setAlias(String Alias)
    {
        this.Alias=Alias;
    }
    public  String getPath()
    {
        return Path;
    }
    public void setPath(String Path)
    {
        this.Path=Path;
    }
    public  int insertXML()
    {
        xml = XMLDB.getObject();
        CheckMethodStatus = xml.insertXML(XMLDS.DataSource,getAlias() ,XMLDS.DataSourceType, getPath());
        return CheckMethodStatus;
    }
    public int deleteXML()
    {
        xml = XMLDB.getObject();
        CheckMethodStatus = xml.deleteXML(getAlias());
        return CheckMethodStatus;
    }
    public ResultSet getAllXML()
    {
        xml = XMLDB.getObject();
        resultset = xml.getXML();
        return resultset;
    }
    public ResultSet getXML()
    {
        xml = XMLDB.getObject();
        resultset = xml.getXMLData(Alias);
        return resultset;
    }
    public int updateXML()
    {
        xml = XMLDB.getObject();
        CheckMethodStatus = xml.editXML(getDataSourceID(),getAlias(), getPath());
        return CheckMethodStatus;
    }
    public int EditXMLwithOutAlias()
    {
        xml = XMLDB.getObject();
        CheckMethodStatus = xml.editXMLData(getDataSourceID(),getAlias(), getPath());
        return CheckMethodStatus;
    }
}
