package system;

import java.io.Serializable;

import sit.v3.AtCommandTable;
import sit.v3.ConnectResponseTable;

public final class NwgModemData implements ModemDefine, java.io.Serializable
{
	static final short shMaxNwg4Centry = 50;
	private char mMaxModemCount;
	private ModemInformation[] mInfModemData;
	private int mSelectedIndex;
	private sit.v3.ConnectResponseTable[] mInfConnect;
	
	public NwgModemData(char cMaxModemCount){
		this.setModemData(cMaxModemCount);
	}


	/*
	Modem infomation setting
	cMaxModemCount : Max modem NO
	*/
	public void setModemData(char cMaxModemCount) 
	{
		// Calling this again discards every stored command and clears the selection.
		mMaxModemCount = cMaxModemCount;
		mSelectedIndex = -1;
		// Every slot gets its own entry, so lookups by index or name never meet a null element.
		mInfModemData = new ModemInformation[cMaxModemCount];
		for(short c=0; c<cMaxModemCount; c++){
			mInfModemData[c] = new ModemInformation();
		}
	}


	/*
	Get Modem Name
	iIndex : modem No.
	*/
	public String getModemName(char cIndex)
	{
		return (mInfModemData[cIndex].mModemName);
	}
	
	
	/*
	Get Modem Index
	cModemName : If Modem is Registed, return its index. 
	If modem is not registed, return -1
	*/
	public int getModemIndex(String cModemName)
	{
		int c = 0;
		
		// Names are compared with both sides trimmed, and -1 is returned only when no registered
		// name matches that way.
		if(false == checkValidModemName(cModemName))
			return (-1);
		
		for(c = 0; c < getMaxModemNumber(); c++){
			if(cModemName.trim().equals(mInfModemData[c].mModemName.trim())){
				break;
			}
		}
		return (c);
	}


	/*
	Get Max modem No
	*/
	public char getMaxModemNumber()
	{
		return mMaxModemCount;
	}


	/*
	Check Valid modem name
	cModemName: Modem name
	*/
	public boolean checkValidModemName(String cModemName)
	{
		int c;
		
		// With a count of 0 this returns false at once. cModemName must not be null, and neither
		// may any stored name.
		for(c=0; c != getMaxModemNumber(); c++)
			if(0 == mInfModemData[c].mModemName.trim().compareTo(cModemName.trim()))
				return true;
		return false;
	}



	/*	Get Modem Command Struct.
	cMdmIndex:	Modem Information Index
	Copy commands of mInfModemData[modem No.] 
	and return by class(AtCommandTable)
	*/
	public AtCommandTable getAtCommandTable(char cMdmIndex)
	{
		// Only the init, settings, answer and hang-up commands are copied, as references to the
		// stored strings. Dial prefix, terminator, tone and pulse are not part of the table.
		AtCommandTable cCommsTable = new AtCommandTable();
		
		cCommsTable.mInit = mInfModemData[cMdmIndex].mInit;
		cCommsTable.mSettings = mInfModemData[cMdmIndex].mSettings;
		cCommsTable.mAnswer = mInfModemData[cMdmIndex].mAnswer;
		cCommsTable.mHangup = mInfModemData[cMdmIndex].mHangup;
		return cCommsTable;
	}


	/*	Get Modem Command Struct.
	cRegistedName:	Model name
	*/
	public AtCommandTable getAtCommandTable(String cRegistedName)
	{
		AtCommandTable cCommsTable = new AtCommandTable();
		char cWhile;
		
		cWhile = 0;
		// The lookup uses an exact, untrimmed, case-sensitive match. Null is returned when nothing
		// matches.
		while(cWhile < mMaxModemCount){
			if(cRegistedName.compareTo(mInfModemData[cWhile].mModemName) == 0){
				break;
			}
			else{
				cWhile++;
			}
		}
		if(cWhile == mMaxModemCount){
			return null;
		}
		else{
			cCommsTable.mInit = mInfModemData[cWhile].mInit;
			cCommsTable.mSettings = mInfModemData[cWhile].mSettings;
			cCommsTable.mAnswer = mInfModemData[cWhile].mAnswer;
			cCommsTable.mHangup = mInfModemData[cWhile].mHangup;
			return cCommsTable;
		}
	}
	
	/*
	Init command of modem
	cMdmIndex: modem index
	cInitCommand: Init command
	*/
	public void setInitCommand(short cMdmIndex, String cInitCommand)
	{
		// The setters do no bounds checking, so an index outside 0 to getMaxModemNumber()-1
		// throws.
		mInfModemData[cMdmIndex].mInit = cInitCommand;
	}


	/*
	Setting command 
	cMdmIndex : modem index
	cSettingCommand : Setting command
	*/
	public void setSettingCommand(short cMdmIndex, String cSettingCommand)
	{
		mInfModemData[cMdmIndex].mSettings = cSettingCommand;
	}

	/*
	Prefix dial command 
	cMdmIndex : modem index
	cPrefixDialCommand : Prefix dial command
	*/
	public void setPrefixDialCommand(short cMdmIndex, String cPrefixDialCommand)
	{
		mInfModemData[cMdmIndex].mPrefixDial = cPrefixDialCommand;
	}
	
	
	/*
	Terminate command set 
	cMdmIndex : modem index
	cTerminatorCommand : Terminate command set
	*/
	public void setTerminatorCommand(short cMdmIndex, String cTerminatorCommand)
	{
		mInfModemData[cMdmIndex].mTerminator = cTerminatorCommand;
	}
	

	/*
	Answer command set 
	cMdmIndex : modem index
	cAnswerCommand : Answer command set
	*/
	public void setAnswerCommand(short cMdmIndex, String cAnswerCommand)
	{
		mInfModemData[cMdmIndex].mAnswer = cAnswerCommand;
	}


	/*
	Hang-up command set 
	cMdmIndex : modem index
	cHangupCommand : Hang-up command set
	*/
	public void setHangupCommand(short cMdmIndex, String cHangupCommand)
	{
		mInfModemData[cMdmIndex].mHangup = cHangupCommand;
	}


	/*
	Modem name set 
	cMdmIndex : modem index
	cModemName : Modem name set
	*/
	
	public void setModemNameCommand(short cMdmIndex, String cModemName)
	{
		mInfModemData[cMdmIndex].mModemName = cModemName;
	}

	/*	Get Dial command 
	cMdmIndex : modem index
	*/
	public String getDialPrefix(short cMdmIndex)
	{
		return mInfModemData[cMdmIndex].mPrefixDial;
	}

	/*	Get Terminate command 
	cMdmIndex : modem index
	*/
	public String getTerminator(short cMdmIndex)
	{
		return mInfModemData[cMdmIndex].mTerminator;
	}

	/*	Get Dial command 
	cName : modem name
	*/
	public String getDialPrefix(String cName)
	{
		String cCommand;
		int iWhilemax;
		
		if(-1 == (iWhilemax = getModemIndex(cName)))
			cCommand = "ATD";
		else
			cCommand = mInfModemData[iWhilemax].mPrefixDial;
		
		return (cCommand);
	}


	/*	Get Terminate command 
	cName : modem name
	*/
	public String getTerminator(String cName)
	{
		String cCommand;
		
		if(-1 == getModemIndex(cName))
		{
			// An unknown name gets a carriage return as the line terminator.
			cCommand = "\r";
		}
		else
		{
			cCommand = mInfModemData[getModemIndex(cName)].mTerminator;
		}
		return (cCommand);
	}

	public void setTone(short cMdmIndex, String cToneCommand)
	{
		mInfModemData[cMdmIndex].mTone = cToneCommand;
	}

	public void setPulse(short cMdmIndex, String cPulseCommand)
	{
		mInfModemData[cMdmIndex].mPulse = cPulseCommand;
	}

	public String getTone(short index)
	{
		// Only the upper bound is checked, so a negative index still throws.
		if(getMaxModemNumber() <= index) return(null);
		return (mInfModemData[index].mTone);
	}

	public String getPulse(short index)
	{
		if(getMaxModemNumber() <= index) return(null);
		return (mInfModemData[index].mPulse);
	}

	public String getTone(String cName)
	{
		int n = getModemIndex(cName);
		// Unknown names fall back to the single tone letter, and getPulse to the pulse letter.
		if(-1 == n) return("T");
		return mInfModemData[n].mTone;
	}

	public String getPulse(String cName)
	{
		int n = getModemIndex(cName);
		if(-1 == n) return("P");
		return mInfModemData[n].mPulse;
	}
	
	public int getIsdnProtocolCount(short n)
	{
		return(mInfModemData[n].mIsdnParamCount);
	}
	
	public void setIsdnProtocolIndex(short mdm, int n)
	{
		// An index past the last ISDN parameter falls back to 0, and so does any non-negative
		// index when no parameters are set. Negative values pass through. Example: with 3
		// parameters, 3 becomes 0 and 2 stays 2.
		if(n > (getIsdnProtocolCount(mdm) - 1)) n = 0;
		mInfModemData[mdm].mIsdnParamIndex = n;
	}
	
	public int getIsdnProtocolIndex(short mdm)
	{
		return(mInfModemData[mdm].mIsdnParamIndex);
	}
	
	public void setIsdnProtocolParam(short cMdmIndex, String[] cType, String[] cCommand)
	{
		mInfModemData[cMdmIndex].mIsdnProtocolType = cType;
		mInfModemData[cMdmIndex].mIsdnCommand = cCommand;
		// The count comes from cType alone, so cCommand must be at least as long, or
		// getIsdnCommand can index past its end.
		mInfModemData[cMdmIndex].mIsdnParamCount = cType.length;
	}

	public String getIsdnProtocolType(short mdm, int index)
	{
		// Null means either the modem or the parameter index is past its range. A negative index
		// still throws.
		if((getMaxModemNumber() <= mdm) || (mInfModemData[mdm].mIsdnParamCount <= index)) return(null);
		return (mInfModemData[mdm].mIsdnProtocolType[index]);
	}
	
	public String getIsdnProtocolType(String name, int index)
	{
		int mdm = getModemIndex(name);
		if(-1 == mdm) return(null);
		if(mInfModemData[mdm].mIsdnParamCount <= index) return(null);
		return (mInfModemData[mdm].mIsdnProtocolType[index]);
	}

	public String getIsdnCommand(short mdm, int index)
	{
		if((getMaxModemNumber() <= mdm) || (mInfModemData[mdm].mIsdnParamCount <= index)) return(null);
		return (mInfModemData[mdm].mIsdnCommand[index]);
	}

	public String getIsdnCommand(String name, int index)
	{
		int mdm = getModemIndex(name);
		if(-1 == mdm) return(null);
		if(mInfModemData[mdm].mIsdnParamCount <= index) return(null);
		return (mInfModemData[mdm].mIsdnCommand[index]);
	}
	
	public void setSelectedModemIndex(int n){
		//If parameter is bigger than ModemNO, parameter will be 0.
		if((n > (mMaxModemCount - 1)) && (n != -1)) n = 0;
		mSelectedIndex = n;
	}
	
	public int getSelectedModemIndex(){
		return(mSelectedIndex);
	}
}
