package system;

import system.v31.V31NwgModemInf;

/*
Class of NWG modem information that inherit 
from Class of V31NwgModemInf.
*/
public final class NwgModemInf extends V31NwgModemInf
{
	/**
	Constructer of NwgModemInf
	@param fileName passed to V31NwgModemInf
	@exception ModemInfoException thrown by V31NwgModemInf
	*/
	 public NwgModemInf(String fileName) throws ModemInfoException{
		 // Reading fileName and any ModemInfoException are left entirely to V31NwgModemInf.
		 super(fileName);
	 }
}
