/*
 * Editable form of Line that remembers its separator, so appended text is split the same way and
 * getText joins the lines back with it.
 */
package util.com;

import java.util.Enumeration;

public class LineEdit extends Line
{
    protected String mSep;

    public LineEdit()
    {
        this("", SEPARATOR);
    }

    public LineEdit(String line)
    {
        this(line, SEPARATOR);
    }

    public LineEdit(String line, String sep)
    {
        // The implicit super() first builds an empty list through Line(); it is replaced here with
        // the split of line.
        mLines = AnalyzeLine(line, sep);
        mSep = new String(sep);
    }

    public void append(String line)
    {
        if(null == line)
            return;
        Line tmp = new Line(line, mSep);
        for(int i = 0; i < tmp.getLineCount(); i++)
            mLines.addElement(tmp.getLine(i));

    }

    public void removeAll()
    {
        mLines.removeAllElements();
    }

    public String getText()
    {
        String ans = "";
        Enumeration e = mLines.elements();
        String str;
        // Adds mSep after every line, the last included, so lines "a" and "b" give
        // "a"+sep+"b"+sep.
        for(; e.hasMoreElements(); ans = ans + new String(str) + mSep)
            str = (String) e.nextElement();

        return ans;
    }

    public int getLineCount2()
    {
        int i = mLines.size();
        // An empty object still counts as one line here, unlike getLineCount.
        if(0 == i)
            return 1;
        else
            return i;
    }

    public int getMaxCharCount()
    {
        int ans = 0;
        Enumeration e = mLines.elements();
        do
        {
            if(!e.hasMoreElements())
                break;
            String str = (String) e.nextElement();
            int i = str.length();
            if(ans < i)
                ans = i;
        } while(true);
        return ans;
    }
}
