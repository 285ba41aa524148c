package jive.io;

 /**
  * Common operations of a file select dialog; the int constants choose its mode.
  */
 public interface iJvFileChooser {
    /** File dialog mode */
    public static final int LOAD = 0;
    public static final int SAVE = 1;
    /**
     * JvFileChooser gives SELECT_FOLDER no options of its own and keeps its default value.
     */
    public static final int SELECT_FOLDER = 2;

    /** Add a file filter to the file select dialog.
     * @param ext an array which contains all the file extentions to filter.
     * @param name the description of the filter.
     * @see addFilter(JvFileFilter)
     */
    void addFilter  (String[] ext, String name);

    /** Add a file filter to the file select dialog.
     * @param ff is a JvFileFilter object with all the neided filter definitions.
     * @see addFilter(String[], String)
     */
    void addFilter  (JvFileFilter ff);

    /** Get the full path file name.
     *  @return the file name including the full path.
     */
    String getFile  ();

    /** Get the current folder name.
     *  @return the current folder name.
     */
    String getFolder();

    /** Set the current folder path.
     *  @param s the needed folder path.
     */
    void setFolder(String s);
}
