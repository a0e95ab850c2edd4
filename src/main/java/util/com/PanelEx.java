/*
 * AWT panel that keeps its children in a fixed number of numbered slots, so callers reach a child
 * by index rather than by reference. add puts a component on the panel and into its slot; the
 * other methods look the slot up, test its runtime type and call the matching AWT setter, doing
 * nothing for an empty slot, an unsupported type or an index outside 0 to awtmaxcount-1. A
 * component has to be added before its index is used.
 */
package util.com;

import java.awt.Button;
import java.awt.Component;
import java.awt.Label;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextComponent;
import java.awt.TextField;
import java.awt.event.ActionListener;

public class PanelEx extends Panel
{
    /**
     * Slot table indexed by caller-chosen position; unused slots stay null.
     */
    private Object components_[];
    private int awtmaxcount_;

//********************************************************************************************
//  説　明：コンストラクター
//  引　数：awtmaxcount	：コンポーネントの数
//********************************************************************************************
    public PanelEx(int awtmaxcount)
    {
        awtmaxcount_ = awtmaxcount;
        // The slot count is fixed here and cannot grow later.
        components_ = new Object[awtmaxcount_];
    }
//********************************************************************************************
//  説　明：コンポーネントの数の取得
//  引　数：なし
//********************************************************************************************
    public int getAwtMaxCount()
    {
        return awtmaxcount_;
    }
//********************************************************************************************
//  説　明：コンポーネントの追加
//  引　数：index：コンポーネントの位置（０～　）
//　　　　　com：コンポーネント
//********************************************************************************************
    public Component add(int index, Component com)
    {
        if(0 <= index && index < awtmaxcount_)
        {
            // The component is appended to the panel in call order, not slot order; reusing an
            // index replaces the slot but leaves the earlier component on the panel.
            super.add(com);
            components_[index] = com;
            return (Component) com;
        }
        else
        {
            // Out-of-range indexes add nothing and return null.
            return null;
        }
    }

    public void addActionListeners(ActionListener alisten[])
    {
        // alisten must hold at least awtmaxcount entries; slot i gets alisten[i], and slots
        // without a listener-taking component ignore theirs.
        for(int i = 0; i < awtmaxcount_; i++)
            addActionListener(i, alisten[i]);

    }
//********************************************************************************************
//  説　明：コンポーネントへのアクションリスナーの追加
//  引　数：index：コンポーネントの位置（０～　）
//　　　　　alisten：アクションリスナー
//********************************************************************************************
    public void addActionListener(int index, ActionListener alisten)
    {
        // Only Button, List, MenuItem and TextField slots take the listener; other types and empty
        // slots are skipped, since instanceof is false for null.
        if(0 <= index && index < awtmaxcount_)
            if(components_[index] instanceof Button)
                ((Button) components_[index]).addActionListener(alisten);
            else
            if(components_[index] instanceof List)
                ((List) components_[index]).addActionListener(alisten);
            else
            if(components_[index] instanceof MenuItem)
                ((MenuItem) components_[index]).addActionListener(alisten);
            else
            if(components_[index] instanceof TextField)
                ((TextField) components_[index]).addActionListener(alisten);
            else
                return;
    }
//********************************************************************************************
//  説　明：コンポーネントの表示文字列の設定
//  引　数：index：コンポーネントの位置（０～　）
//　　　　　text：コンポーネントの文字列
//********************************************************************************************
    public void setText(int index, String text)
    {
        // Buttons and MenuItems change their label, Labels and TextComponents their text,
        // StringCanvas slots go through their own setText; anything else is left unchanged.
        if(0 <= index && index < awtmaxcount_)
            if(components_[index] instanceof Button)
                ((Button) components_[index]).setLabel(text);
            else
            if(components_[index] instanceof Label)
                ((Label) components_[index]).setText(text);
            else
            if(components_[index] instanceof MenuItem)
                ((MenuItem) components_[index]).setLabel(text);
            else
            if(components_[index] instanceof TextComponent)
                ((TextComponent) components_[index]).setText(text);
            else
            if(components_[index] instanceof StringCanvas)
                ((StringCanvas) components_[index]).setText(text);
            else
                return;
    }
//********************************************************************************************
//  説　明：コンポーネントの使用の許可／不許可
//  引　数：index：コンポーネントの位置（０～　）
//　　　　　EnableOnOff：true:使用を有効にする。false：使用を無効にする。
//********************************************************************************************
    public void setEnabled(int index, boolean EnableOnOff)
    {
        if(0 <= index && index < awtmaxcount_)
        {
            // instanceof fails for an empty slot, so enabling an unused index does nothing.
            if(components_[index] instanceof Component)
                ((Component) components_[index]).setEnabled(EnableOnOff);
        }
        else
        {
            return;
        }
    }
//********************************************************************************************
//  説　明：コンポーネントへの文字列の追加
//  引　数：index：コンポーネントの位置（０～　）
//　　　　　str：追加文字列
//********************************************************************************************
    public void append(int index, String str)
    {
        if(0 <= index && index < awtmaxcount_)
        {
            // Only StringCanvas slots accept appended text; for any other slot the call has no
            // effect.
            if(components_[index] instanceof StringCanvas)
                ((StringCanvas) components_[index]).append(str);
        }
        else
        {
            return;
        }
    }

}
