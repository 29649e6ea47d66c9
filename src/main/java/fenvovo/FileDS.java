/*
 * Holds the settings of one text-file data source and passes them to FileDB to insert, edit,
 * delete or look up the record. Callers fill the fields through the setters first. They then call
 * one operation method, which fetches the FileDB instance, sends the current field values and
 * returns its status code or ResultSet. The single instance is shared, so values left by an
 * earlier call stay until they are overwritten.
 */
package fenvovo;

import java.sql.ResultSet;

// text file data source
public class FileDS {

    public static final String DataSourceType = "Text";
    private FileDB File;
    private ResultSet resultset;
    private int DataSourceID;
    private String DataSource;
    private String Alias;
    private String FilePath;
    private String AttributeSeparator;
    private String ValueSeparator;
    private String ValueEnclose;
    /**
     * Status from the last FileDB write, returned unchanged. MainFrame reads 0 as a failed or
     * duplicate alias and 1 or 2 as success.
     */
    private int CheckStatus;
    // FileDS only has one object
    static FileDS fileds;

    // object of Text data source class
    public static FileDS getObject() {
        // Created on the first call; every later call returns this same object, so fields set by
        // one caller stay for the next.
        if (fileds == null) {
            fileds = new FileDS();
        }
        return fileds;
    }

    public int getDataSourceID() {
        return DataSourceID;
    }

    public void setDataSourceID(int DataSourceID) {
        this.DataSourceID = DataSourceID;
    }

    public String getDataSource() {
        return DataSource;
    }

    public void setDataSource(String DataSource) {
        this.DataSource = DataSource;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String Alias) {
        this.Alias = Alias;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String FilePath) {
        this.FilePath = FilePath;
    }

    public String getAttributeSeparator() {
        return AttributeSeparator;
    }

    public void setAttributeSeparator(String AttributeSeparator) {
        this.AttributeSeparator = AttributeSeparator;
    }

    public String getValueSeparator() {
        return ValueSeparator;
    }

    public void setValueSeparator(String ValueSeparator) {
        this.ValueSeparator = ValueSeparator;
    }

    public String getValueEnclose() {
        return ValueEnclose;
    }

    public void setValueEnclose(String ValueEnclose) {
        this.ValueEnclose = ValueEnclose;
    }

    // insert the value in data base
    public int insertFile() {
        File = FileDB.getObject();
        // The ID field is not sent here, and the type goes as the literal "Text".
        CheckStatus = File.insertTextFile(getDataSource(), getAlias(), "Text", getFilePath(), getAttributeSeparator(), getValueSeparator(), getValueEnclose());
        return CheckStatus;
    }
    // delete the item from data base
    public int deleteFile() {
        File = FileDB.getObject();
        // Deletion is keyed on the alias alone, so setAlias must be called first; the ID field
        // plays no part.
        CheckStatus = File.deleteFile(getAlias());
        return CheckStatus;
    }

    // update the item from data base
    public int EditFile() {

        File = FileDB.getObject();
        // MainFrame uses this when the alias has changed. It picks between this and
        // EditFilewithOutAlias by comparing the new alias with the tree alias.
        CheckStatus = File.editFile(getDataSourceID(), getAlias(), getFilePath(), getAttributeSeparator(),getValueSeparator(),getValueEnclose());
        return CheckStatus;
    }

    // get the item from data base
    public ResultSet getFiles() {
        File = FileDB.getObject();
        // Looks up by the current alias, and the ResultSet is also kept in the resultset field.
        resultset = File.getFile(getAlias());
        return resultset;
    }

    // get all the items from data base
    public ResultSet getAllFiles() {
        File = FileDB.getObject();
        resultset = File.getAllFilesData();
        return resultset;
    }

    // update the other properties when the alias is unchanged
    public int EditFilewithOutAlias() {
        File = FileDB.getObject();
        CheckStatus = File.editFileData(getDataSourceID(), getAlias(), getFilePath(), getAttributeSeparator(), getValueSeparator(), getValueEnclose());
        return CheckStatus;
    }
}
