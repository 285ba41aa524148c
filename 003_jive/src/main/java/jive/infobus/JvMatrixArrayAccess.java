/*
 * Holds a two-dimensional InfoBus array item stored column by column: columns has one entry per
 * column, and each column lists its cells as name and object pairs, created as JvImmediateAccess
 * by addRow. Coordinates are given as column, then row, and the row count is read from column 0.
 * The public operations that change rows or cells call fireChanged after making a change, except
 * setCellValue. Row moves and swaps copy name and cell pairs between positions.
 */
package jive.infobus;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.infobus.ArrayAccess;
import javax.infobus.ImmediateAccess;
import javax.infobus.InvalidDataException;

import jive.lang.Strings;

public class JvMatrixArrayAccess
extends JvDataItem
implements ArrayAccess
{ static final long serialVersionUID = -4032273287774989310L; // for serializable class
  /**
   * Fixed at construction; addRow accepts only rows of exactly this many values.
   */
  transient int columnCount = 0;
  /**
   * One entry per column, named "0", "1" and so on; each entry holds that column's cells, so a
   * cell is found by column first, then row.
   */
  transient Strings columns = null;

  public JvMatrixArrayAccess(String _name, iJvDataProducer _producer, int count)
  { super(_name, _producer);
    columnCount = count;
    columns = new Strings();
    for(int i = 0; i < columnCount; i++)
      columns.addObject(String.valueOf(i), new Strings());
  }
  public void addRow(Object[] cellValues)
  { if (cellValues.length != columnCount)
      return;
    int row = getRowCount();
    for(int i = 0; i < columnCount; i++)
    { Strings strings = (Strings)columns.getObject(i);
      // For an item named m, the value for column 1 of the third row (row 2) is named "m[2.1]".
      String cellName = name + "[" + row + "." + i + "]";
      strings.addObject(cellName, new JvImmediateAccess(cellName, producer, cellValues[i]));
    }
    fireChanged();
  }
  public void bringRowToFront(int row)
  { // move the row to the last position, shifting the rows after it down by one
    if (row < 0 || row >= getRowCount())
      return; // index out of range
    // getRowAt collects references to the cells, so the saved row stays intact while later rows
    // are copied over its slot.
    Strings rowStrings = getRowAt(row);
    if (rowStrings==null)
      return; // invalid row
    // Example with rows A B C D and row 1: C and D shift to 1 and 2, then B goes to 3, giving A C
    // D B.
    int posHigh = getRowCount();
    for(int i = row + 1; i < posHigh; i++)
      moveRowImpl(i, i - 1);
    setRowAt(posHigh - 1, rowStrings);
    fireChanged();
  }
  private Object getCell(int columnIndex, int rowIndex)
  { Object result = null;
    Strings strings = (Strings)columns.getObject(columnIndex);
    result = strings.getObject(rowIndex);
    return result;
  }
  private Object getCellValueAsObject(int columnIndex, int rowIndex)
  { Object result = null;
    Strings strings = (Strings)columns.getObject(columnIndex);
    Object value = strings.getObject(rowIndex);
    if(value instanceof ImmediateAccess)
      result = ((ImmediateAccess)value).getValueAsObject();
    return result;
  }
  private String getCellValueAsString(int columnIndex, int rowIndex)
  { String result = null;
    Strings strings = (Strings)columns.getObject(columnIndex);
    Object value = strings.getObject(rowIndex);
    if(value instanceof ImmediateAccess)
      result = ((ImmediateAccess)value).getValueAsString();
    return result;
  }
  public int[] getDimensions()
  { int[] result = new int[2];
    result[0] = columnCount;
    result[1] = getRowCount();
    return result;
  }
  public Object getItemByCoordinates(int[] coordinates)
  { Object result = null;
    if(coordinates.length != 2)
      return result;
    int columnIndex = coordinates[0];
    int rowIndex = coordinates[1];
    // Only upper bounds are checked; a column out of range or a row past the last returns null.
    if (!(columnIndex < columnCount && rowIndex < getRowCount()))
      return result;
    // Returns the cell object itself, unlike getValueByCoordinates, which returns the value the
    // cell holds.
    result = getCell(columnIndex, rowIndex);
    return result;
  }
  private Strings getRowAt(int row)
  { if (row < 0 || row >= getRowCount())
      return null;
    Strings result = new Strings();
    for(int i = 0; i < columnCount; i++)
    { Strings strings = (Strings)columns.getObject(i);
      // Copies the name and the cell reference of each column at this row into a new list; the
      // cells are shared, not copied.
      result.addObject(strings.getString(row), strings.getObject(row));
    }
    return result;
  }
  private int getRowCount()
  { int result = 0;
    // Rows are counted from column 0 alone, which relies on every column holding the same number
    // of cells; null from column 0 counts as no rows.
    Strings strings = (Strings)columns.getObject(0);
    result = strings!=null ? strings.getSize() : 0;
    return result;
  }
  public int getRowOf(Object value, int column)
  { int posHigh = getRowCount();
    int[] coord = new int[2];
    for(int index = 0; index < posHigh; index++)
    { coord[0] = column;
      coord[1] = index;
      Object result = getValueByCoordinates(coord);
      if (result==null)
        continue;
      if(result.equals(value))
        return index;
    }
    return -1;
  }
  public String getStringByCoordinates(int[] coordinates)
  { String result = null;
    if(coordinates.length != 2)
      return result;
    int columnIndex = coordinates[0];
    int rowIndex = coordinates[1];
    if (!(columnIndex < columnCount && rowIndex < getRowCount()))
      return result;
    result = getCellValueAsString(columnIndex, rowIndex);
    return result;
  }
  public Object getValueByCoordinates(int[] coordinates)
  { Object result = null;
    if(coordinates.length != 2)
      return result;
    int columnIndex = coordinates[0];
    int rowIndex = coordinates[1];
    if (!(columnIndex < columnCount && rowIndex < getRowCount()))
      return result;
    result = getCellValueAsObject(columnIndex, rowIndex);
    return result;
  }
  private boolean moveRowImpl(int srcRow, int dstRow)
  { if (srcRow == dstRow)
      return false;
    if (srcRow < 0 || srcRow >= getRowCount())
      return false;
    if (dstRow < 0 || dstRow >= getRowCount())
      return false;
    // Overwrites the destination row with the source row's pairs while the source keeps its own,
    // so a caller must save the destination first if it is still needed.
    Strings rowStrings = getRowAt(srcRow);
    if (rowStrings==null)
      return false;
    setRowAt(dstRow, rowStrings);
    return true;
  }
  public void putRowToBack(int row)
  { // move the row to position 0, shifting the rows before it up by one
    if (row < 0 || row >= getRowCount())
      return; // index out of range
    Strings rowStrings = getRowAt(row);
    if (rowStrings==null)
      return; // invalid row
    // Example with rows A B C D and row 2: B moves to 2, A to 1, then C goes to 0, giving C A B D.
    for(int i = row - 1; i >= 0; i--)
      moveRowImpl(i, i + 1);
    setRowAt(0, rowStrings);
    fireChanged();
  }
  private void readObject(ObjectInputStream in)
  throws IOException, ClassNotFoundException
  { columnCount = in.readInt();
    columns = (Strings)in.readObject();
  }
  public void removeAllRows()
  { for(int i = 0; i < columnCount; i++)
    { Strings strings = (Strings)columns.getObject(i);
      // Empties each column but keeps the columns themselves, so columnCount stays valid.
      strings.clear();
    }
    fireChanged();
  }
  public void removeRow(int rowIndex)
  { int rowCount = getRowCount();
    if (rowIndex >= rowCount)
      return;
    for(int i = 0; i < columnCount; i++)
    { Strings strings = (Strings)columns.getObject(i);
      strings.remove(rowIndex);
    }
    fireChanged();
  }
  private void setCell(Object value, int columnIndex, int rowIndex)
  { Strings strings = (Strings)columns.getObject(columnIndex);
    strings.setObject(value, rowIndex);
  }
  // InvalidDataException
  public void setCellValue(Object value, int columnIndex, int rowIndex)
  { Strings strings = (Strings)columns.getObject(columnIndex);
    Object cell = strings.getObject(rowIndex);
    // Only ImmediateAccess cells are updated; a rejected value is printed, and no change event is
    // fired either way.
    if (cell instanceof ImmediateAccess)
    { try
      { ((ImmediateAccess)cell).setValue(value);
      }
      catch(InvalidDataException ide)
      { System.out.println(ide.toString());
      }
    }
  }
  private void setCellValueChecked(Object value, int columnIndex, int rowIndex)
  throws InvalidDataException
  { Strings strings = (Strings)columns.getObject(columnIndex);
    Object cell = strings.getObject(rowIndex);
    if (cell instanceof ImmediateAccess)
      ((ImmediateAccess)cell).setValue(value);
  }
  public void setItemByCoordinates(int[] coordinates, Object value)
  throws InvalidDataException
  { if(coordinates.length != 2)
      throw new InvalidDataException("JvMatrixArrayAccess.setItemByCoordinates invalid array dimensions");
    int columnIndex = coordinates[0];
    int rowIndex = coordinates[1];
    // A row past the end throws, while an out-of-range column passes this check and returns
    // without a change or an event.
    if (rowIndex >= getRowCount())
      throw new InvalidDataException("JvMatrixArrayAccess.setItemByCoordinates invalid array dimensions");
    if (!(columnIndex < columnCount && rowIndex < getRowCount()))
      return;
    // Replaces the whole cell object rather than the value it holds.
    setCell(value, columnIndex, rowIndex);
    fireChanged();
  }
  private void setRowAt(int row, Strings rowStrings)
  { if (rowStrings==null)
      return;
    if (row < 0 || row >= getRowCount())
      return;
    for(int i = 0; i < columnCount; i++)
    { Strings strings = (Strings)columns.getObject(i);
      // Writes back both the name and the cell, so names travel with cells: a cell first added as
      // "m[3.0]" keeps that name wherever its row moves.
      String name = rowStrings.getString(i);
      Object cell = rowStrings.getObject(i);
      strings.setString(name, row);
      strings.setObject(cell, row);
    }
  }

  // InvalidDataException
  public void setValuByCoordinates(int[] coordinates, Object value)
  throws InvalidDataException
  { if(coordinates.length != 2)
      throw new InvalidDataException("JvMatrixArrayAccess.setValuByCoordinates invalid array dimensions");
    int columnIndex = coordinates[0];
    int rowIndex = coordinates[1];
    if (rowIndex >= getRowCount())
      throw new InvalidDataException("JvMatrixArrayAccess.setValueByCoordinates invalid array dimensions");
    if (!(columnIndex < columnCount && rowIndex < getRowCount()))
      return;
    // Writes into the existing cell; a cell that is not an ImmediateAccess is left as it is, yet
    // fireChanged still runs.
    setCellValueChecked(value, columnIndex, rowIndex);
    fireChanged();
  }

  public ArrayAccess subdivide(int[] dimensionsPrecedingOffsets,
                               int[] dimensionsContiguousSizes)
  { return null;
  }

  public void swapRows(int row1, int row2)
  { if (swapRowsImpl(row1, row2))
      fireChanged();
  }
  private boolean swapRowsImpl(int row1, int row2)
  { if (row1 == row2)
      return false;
    if (row1 < 0 || row1 >= getRowCount())
      return false;
    if (row2 < 0 || row2 >= getRowCount())
      return false;
    // Swaps name and cell together in every column; swapping rows 0 and 1, for example, leaves
    // "m[1.0]" at row 0.
    for(int i = 0; i < columnCount; i++)
    { Strings strings = (Strings)columns.getObject(i);
      String name1 = strings.getString(row1);
      Object cell1 = strings.getObject(row1);
      String name2 = strings.getString(row2);
      Object cell2 = strings.getObject(row2);
      strings.setString(name1, row2);
      strings.setObject(cell1, row2);
      strings.setString(name2, row1);
      strings.setObject(cell2, row1);
    }
    return true;
  }
  private void writeObject(ObjectOutputStream out)
  throws IOException
  { out.writeInt(columnCount);
    out.writeObject(columns);
  }
}
