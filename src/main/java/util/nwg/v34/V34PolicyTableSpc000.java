/*
 * Supplies the default modem table for a V34 device whose OEM code is -1. For that device it
 * reports a count of ten and builds an NwgModemData holding ten entries of AT command strings,
 * indexed 0 to 9. For any other device both answers come from PolicyTableOrg. getDefaultInfCount
 * and setDefaultInf test the same two conditions in the same order, so the count and the table
 * they choose belong to the same device. Each method stores its result in an inherited field and
 * returns that field. The bFullSpeed flag only matters on the superclass path.
 */
package util.nwg.v34;

import system.NwgModemData;

import util.nwg.NwgManager;
import util.nwg.PolicyTableOrg;

public class V34PolicyTableSpc000 extends PolicyTableOrg
{
	public V34PolicyTableSpc000(NwgManager nm){
		super(nm);
	}
	
	/**
	 * Returns 10 for the matching device whatever bFullSpeed is, and otherwise the superclass
	 * count. If isV34 or getOemCode throws, the trace is printed and the method returns whatever
	 * iDefaultInfCount last held.
	 */
	public int getDefaultInfCount(boolean bFullSpeed) {
		try{
			if(true == mNm.isV34(true)){
				// This -1 test must stay in step with the one in setDefaultInf. If they differ, a
				// caller could be told ten entries while getting a table of a different size, or
				// the reverse.
				if(-1 == mNm.getOemCode()){
					iDefaultInfCount = 10;
				}else{
					iDefaultInfCount = super.getDefaultInfCount(bFullSpeed);
				}
			}else{
				iDefaultInfCount = super.getDefaultInfCount(bFullSpeed);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return iDefaultInfCount;
	}

	/**
	 * For the matching device this builds a fresh table on every call and keeps it in mModemData.
	 * In both superclass branches the value returned is the field as the superclass call leaves
	 * it, not what that call returns.
	 */
	public NwgModemData setDefaultInf(boolean bFullSpeed) {
		try{
			if(true == mNm.isV34(true)){
				if(-1 == mNm.getOemCode()){
					// '\n' has char value 10, the same as the ten indices filled below and the
					// count from getDefaultInfCount. Adding an entry means using index 10 and
					// keeping these three numbers in agreement.
					mModemData = new NwgModemData('\n');
					
					//------------------------------------------
					// 	Standard
					//------------------------------------------
					mModemData.setInitCommand( (short) 0, "AT\rATE0V1\r");
					// Every entry sets the same nine fields under one short index. Leaving a
					// setter out of a new entry leaves that field as the constructor made it.
					mModemData.setSettingCommand( (short) 0, "AT");
					mModemData.setModemNameCommand( (short) 0, "-- Standard Modem / TA (56K,33.6K,28.8Kbps / PPP:64Kbps)");
					mModemData.setAnswerCommand( (short) 0, "ATA\r");
					mModemData.setHangupCommand( (short) 0, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 0, "ATD");
					mModemData.setTerminatorCommand( (short) 0, "\r");
					mModemData.setTone( (short) 0, "T");
					mModemData.setPulse( (short) 0, "P");
		
					//------------------------------------------
					// 	MICRO RESEARCH : MDS128TA (SYNC)
					//------------------------------------------
					mModemData.setInitCommand( (short) 1, "AT\rAT&F0E0V0X1&D2&C1S0=0\rAT$D1=2\r");
					mModemData.setSettingCommand( (short) 1, "AT&K3");
					mModemData.setModemNameCommand( (short) 1, "MICRO RESEARCH : MDS128TA (SYNC)");
					mModemData.setAnswerCommand( (short) 1, "ATA\r");
					mModemData.setHangupCommand( (short) 1, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 1, "ATD");
					mModemData.setTerminatorCommand( (short) 1, "\r");
					mModemData.setTone( (short) 1, "T");
					mModemData.setPulse( (short) 1, "P");
					
					//------------------------------------------
					// 	MICRO RESEARCH: MDS128TA (SYNC-MP)
					//------------------------------------------
					mModemData.setInitCommand( (short) 2, "AT\rAT&F0E0V0X1&D2&C1S0=0\rAT$D1=5\r");
					mModemData.setSettingCommand( (short) 2, "AT&K3");
					mModemData.setModemNameCommand( (short) 2, "MICRO RESEARCH : MDS128TA (SYNC-MP)");
					mModemData.setAnswerCommand( (short) 2, "ATA\r");
					mModemData.setHangupCommand( (short) 2, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 2, "ATD");
					mModemData.setTerminatorCommand( (short) 2, "\r");
					mModemData.setTone( (short) 2, "T");
					mModemData.setPulse( (short) 2, "P");
					
					//-----------------------------------------
					//	MICRO RESEARCH : MR560
					//-----------------------------------------
					mModemData.setInitCommand( (short) 3, "AT\rAT&F\rATE0V1S75=0S95=45\r");
					mModemData.setSettingCommand( (short) 3, "AT&K3\\N3%C3");
					mModemData.setModemNameCommand( (short) 3, "MICRO RESEARCH : MR560/V56 SERIES");
					mModemData.setAnswerCommand( (short) 3, "ATA\r");
					mModemData.setHangupCommand( (short) 3, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 3, "ATD");
					mModemData.setTerminatorCommand( (short) 3, "\r");
					mModemData.setTone( (short) 3, "T");
					mModemData.setPulse( (short) 3, "P");
					
					//-------------------------------------------
					//	AIWA
					//-------------------------------------------
					mModemData.setInitCommand( (short) 4, "AT&F\rATE0V1X1S0=0&C1&D2%G41=1%G42=0%G44=0\rAT%A2=2\r");
					mModemData.setSettingCommand( (short) 4, "AT\\Q3");
					mModemData.setModemNameCommand( (short) 4, "AIWA : TM-AD1283/ED1283 PPP 64K");
					mModemData.setAnswerCommand( (short) 4, "ATA\r");
					mModemData.setHangupCommand( (short) 4, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 4, "ATD");
					mModemData.setTerminatorCommand( (short) 4, "\r");
					// Entries 4, 6 and 7 set tone and pulse to empty strings, while every other
					// entry here uses "T" and "P".
					mModemData.setTone( (short) 4, "");
					mModemData.setPulse( (short) 4, "");
					
					//-----------------------------------------------------
					//	NEC : AtermIT PPP 64K
					//-----------------------------------------------------
					mModemData.setInitCommand( (short) 5, "AT\rAT&C1Q0V1X0S0=0$N1=1\r");
					mModemData.setSettingCommand( (short) 5, "AT&K3");
					mModemData.setModemNameCommand( (short) 5, "NEC : AtermIT PPP 64K");
					mModemData.setAnswerCommand( (short) 5, "ATA\r");
					mModemData.setHangupCommand( (short) 5, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 5, "ATD");
					mModemData.setTerminatorCommand( (short) 5, "\r");
					mModemData.setTone( (short) 5, "T");
					mModemData.setPulse( (short) 5, "P");
					
					//--------------------------------------------------------
					//	NTT : INS Mate V30Tower PPP 64K
					//--------------------------------------------------------
					mModemData.setInitCommand( (short) 6, "AT\rATE0V0&C1Q0W0$M11=0\rATS0=0\rAT$N11=0\r");
					mModemData.setSettingCommand( (short) 6, "AT");
					mModemData.setModemNameCommand( (short) 6, "NTT : INS Mate V30Tower PPP 64K");
					mModemData.setAnswerCommand( (short) 6, "ATA\r");
					mModemData.setHangupCommand( (short) 6, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 6, "ATD");
					mModemData.setTerminatorCommand( (short) 6, "\r");
					mModemData.setTone( (short) 6, "");
					mModemData.setPulse( (short) 6, "");
					
					//--------------------------------------------------------
					//	NTT-ME : MN128/MN128mini PPP 64K
					//--------------------------------------------------------
					mModemData.setInitCommand( (short) 7, "AT\rAT&FV1X2&Q5\rATS0=0E0&D2&C1\rAT$S12\r");
					mModemData.setSettingCommand( (short) 7, "AT\\Q3");
					mModemData.setModemNameCommand( (short) 7, "NTT-ME : MN128/MN128mini PPP 64K");
					mModemData.setAnswerCommand( (short) 7, "ATA\r");
					mModemData.setHangupCommand( (short) 7, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 7, "ATD");
					mModemData.setTerminatorCommand( (short) 7, "\r");
					mModemData.setTone( (short) 7, "");
					mModemData.setPulse( (short) 7, "");
					
					//-------------------------------------------
					//	OMRON : MT128B PPP 64K
					//-------------------------------------------
					mModemData.setInitCommand( (short) 8, "AT\rATZ\rAT&C1E0Q0V1X1S0=0%A2=5\r");
					mModemData.setSettingCommand( (short) 8, "AT&K3");
					mModemData.setModemNameCommand( (short) 8, "OMRON : MT128B-D PPP 64K");
					mModemData.setAnswerCommand( (short) 8, "ATA\r");
					mModemData.setHangupCommand( (short) 8, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 8, "ATD");
					mModemData.setTerminatorCommand( (short) 8, "\r");
					mModemData.setTone( (short) 8, "T");
					mModemData.setPulse( (short) 8, "P");

					//-------------------------------------------
					//	OMRON : MT128S PPP 64K
					//-------------------------------------------
					mModemData.setInitCommand( (short) 9, "AT\rATZ\rAT&C1E0Q0V1X1S0=0%A2=5\r");
					// Entry 9 repeats entry 8's init and setting commands. The two entries differ
					// only in the name string.
					mModemData.setSettingCommand( (short) 9, "AT&K3");
					mModemData.setModemNameCommand( (short) 9, "OMRON : MT128S-DR(W)/(V)/(S) PPP 64K");
					mModemData.setAnswerCommand( (short) 9, "ATA\r");
					mModemData.setHangupCommand( (short) 9, "ATH\r");
					mModemData.setPrefixDialCommand( (short) 9, "ATD");
					mModemData.setTerminatorCommand( (short) 9, "\r");
					mModemData.setTone( (short) 9, "T");
					mModemData.setPulse( (short) 9, "P");

				}else{
					// The superclass return value is discarded here. The method instead returns
					// mModemData after that call.
					super.setDefaultInf(bFullSpeed);	
				}
			}else{
				super.setDefaultInf(bFullSpeed);
			}
			
		}catch(Exception e){
			// Because mModemData is assigned before any setter runs, an exception thrown partway
			// through filling it leaves a partly filled table. That partial table is what gets
			// returned. An exception from isV34 or getOemCode instead returns whatever table an
			// earlier call left.
			e.printStackTrace();
		}
		
		return mModemData;
	}

}
