package util.nwg.v34;

import system.ModemDefine;
import system.NwgModemData;
import system.SystemProperty;

import util.nwg.NwgManager;

public class V34PolicyTableOrg extends SystemProperty implements ModemDefine{

	protected NwgManager	mNm;
	protected NwgModemData	mModemData;
	protected int 			iDefaultInfCount;
	
	public V34PolicyTableOrg(NwgManager nm){
		mNm = nm;
	}
	
	public int getDefaultInfCount(boolean bFullSpeed) {
		if(true == bFullSpeed){
			iDefaultInfCount = 2;
		}else{		
			iDefaultInfCount = 4;		
		}
		return iDefaultInfCount;
	}

	public NwgModemData setDefaultInf(boolean bFullSpeed) {
		if(true == bFullSpeed){
			mModemData = new NwgModemData('\u0002');
			
			//-- 56K
			mModemData.setInitCommand( (short) 0, "AT\rAT&F\rATE0V1S75=0S95=45 &C1&D2S0=0\r");
			mModemData.setSettingCommand( (short) 0, "AT&K3\\N3%C3");
			mModemData.setModemNameCommand( (short) 0, "Built-in Modem : 56Kbps mode");
			mModemData.setAnswerCommand( (short) 0, "ATA\r");
			mModemData.setHangupCommand( (short) 0, "ATH\r");
			mModemData.setPrefixDialCommand( (short) 0, "ATD");
			mModemData.setTerminatorCommand( (short) 0, "\r");
			mModemData.setTone( (short) 0, "T");
			mModemData.setPulse( (short) 0, "P");
								
			//-- 33.6K
			mModemData.setInitCommand( (short) 1, "AT\rAT&F\rATE0V1S75=0S95=45 &C1&D2S0=0+MS=11,1,9600,33600\r");
			mModemData.setSettingCommand( (short) 1, "AT&K3\\N3%C3");
			mModemData.setModemNameCommand( (short) 1, "Built-in Modem : 33.6Kbps mode");
			mModemData.setAnswerCommand( (short) 1, "ATA\r");
			mModemData.setHangupCommand( (short) 1, "ATH\r");
			mModemData.setPrefixDialCommand( (short) 1, "ATD");
			mModemData.setTerminatorCommand( (short) 1, "\r");
			mModemData.setTone( (short) 1, "T");
			mModemData.setPulse( (short) 1, "P");	
			
		}else{
			mModemData = new NwgModemData('\u0004');
			
			//------------------------------------------
			// 	Standard
			//------------------------------------------
			mModemData.setInitCommand( (short) 0, "AT\rATE0V1\r");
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
		}
		return mModemData;
	}
}
