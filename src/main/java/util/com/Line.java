/*
 * Holds text split into lines on a separator, by default the platform line separator. The strings
 * sit in a Vector that subclasses such as LineEdit fill and extend; lookups return new String
 * copies and yield null or zero outside the stored range.
 */
package util.com;

import java.util.Vector;

public class Line
{
    public final static String SEPARATOR = System.getProperty("line.separator");
    protected Vector mLines;
    /**
     * デフォルトコンストラクタ
     */
    public Line()
    {
        this("", SEPARATOR);
    }

    public Line(String line)
    {
        this(line, SEPARATOR);
    }
//********************************************************************************************
//  説　明：コンストラクター
//  引　数：String	:データ
//　　　　  String	:セパレータ
//********************************************************************************************
    public Line(String line, String sep)
    {
        mLines = AnalyzeLine(line, sep);
    }
//********************************************************************************************
//  説　明：コピーコンストラクタ
//********************************************************************************************
    public Line(Line obj)
    {
        // Copies line by line through getLine, so the new object shares no Vector with obj.
        mLines = new Vector();
        for(int i=0; i<obj.getLineCount(); i++)
            mLines.addElement(obj.getLine(i));
    }

    protected Vector AnalyzeLine(String line, String sep)
    {
        Vector ans = new Vector();
        String tmpline = new String(line);
        int index;
        // Cuts off one line per separator found; a last piece without a separator is kept, a
        // trailing separator adds no empty line, and two separators in a row add an empty one:
        // "a\n\nb\n" gives "a", "", "b".
        for(;false == tmpline.equals("");)
        {
            index = tmpline.indexOf(sep);
            if(-1 != index)
            {
                ans.addElement(tmpline.substring(0, index));
                tmpline = tmpline.substring(index + sep.length());
                continue;
            }
            else
            {
                if(0 != tmpline.length())
                {
                    ans.addElement(tmpline.substring(0, tmpline.length()));
                    tmpline = "";
                }
            }
        }
        return ans;
    }

    public String getLine(int i)
    {
        if(null == mLines)
            return null;
        // Negative or too-large indexes return null rather than throwing.
        if(0 <= i && i <= mLines.size() - 1)
            return new String((String) mLines.elementAt(i));
        return null;
    }

    public int getLineCount()
    {
        if(null == mLines)
            return 0;
        return mLines.size();
    }

}
