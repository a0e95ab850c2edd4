/*
 * Exposes V33ArrayWanPortInfoTable in this package; the constructors pass through, and clone
 * returns this type.
 */
package util.nwg;

import util.nwg.v33.V33ArrayWanPortInfoTable;

public class ArrayWanPortInfoTable extends V33ArrayWanPortInfoTable
		implements Cloneable
{
	public ArrayWanPortInfoTable()
	{
		super();
	}

	public ArrayWanPortInfoTable(byte[] array)
	{
		super(array);
	}

	public Object clone() throws CloneNotSupportedException
	{
		return (ArrayWanPortInfoTable)super.clone();
	}
}
