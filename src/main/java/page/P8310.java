/*
 * On a Yes submission, swaps the two SIO port tables, and two groups of four multi-account user
 * tables, inside mSit[1]. Modem-related settings stay tied to their port index. iSerialNumber
 * picks the direction: with 0, set here, port 1's table goes to slot 0 and accounts 4 to 7 go to
 * slots 0 to 3. P8320 sets 1 for the reverse move. The save, swap and restore steps must run in
 * that order.
 */
package page;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import sit.v3.MultiAccountUserTable;
import sit.v3.ScriptTable;
import sit.v3.SioTable;
import sit.v3.SystemInformationTable;
import sit.v3.v30.V30MultiAccountUserTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;

import util.nwg.NwgManager;

public class P8310 extends P8005
{
	private final static String sMODULE_VERSION = "3.101";
	private final static String sTHIS_PAGE_NUMBER = "8310";
	private final static int iTHIS_PAGE_NUMBER = Integer.parseInt( sTHIS_PAGE_NUMBER );
	private final static String sDETAIL_SETTING_PAGE_NUMBER = "0040";
	private final static int iDETAIL_SETTING_PAGE_NUMBER = Integer.parseInt( sDETAIL_SETTING_PAGE_NUMBER );
	private final static String sERROR_PAGE_NUMBER = "9081";
	private final static int iERROR_PAGE_NUMBER = Integer.parseInt( sERROR_PAGE_NUMBER );
	private final static String sYES_BUTTON = "0101";
	private final static int iYES_BUTTON = Integer.parseInt( sYES_BUTTON );
	private final static String sNO_BUTTON = "0102";
	private final static int iNO_BUTTON = Integer.parseInt( sNO_BUTTON );
	
	/**
	 * Both SIO tables, indexes 0 and 1, as read when Yes is handled; re-read and rewritten in the
	 * restore step.
	 */
	private SioTable[] mST;
	private MultiAccountUserTable[] mMT;
	protected int iSerialNumber;// 0:SIO1ｼｹﾞｷ 1:SIO1ﾃﾞﾌｫﾙﾄ

	public P8310( Operation operation,
					HttpdThread httpdThread,
					HttpRequestAnalyzer httpRequest,
					NwgManager nwgManager,
					int pageNumber,
					int previousPageNumber,
					PageInformationTable[] pit,
					SystemInformationTable[] sit,
					PageRelationManager prm )
	{
		super(	operation,
				httpdThread,
				httpRequest,
				nwgManager,
				pageNumber,
				previousPageNumber,
				pit,
				sit,
				prm );

		mModuleVersion = sMODULE_VERSION;				
		m_sThisPageNumber = sTHIS_PAGE_NUMBER;		
		m_iThisPageNumber = iTHIS_PAGE_NUMBER;		
		m_sErrorPageNumber = sERROR_PAGE_NUMBER;	
		m_iErrorPageNumber = iERROR_PAGE_NUMBER;			
		m_sYesButtonNumber = sYES_BUTTON;			
		m_iYesButtonNumber = iYES_BUTTON;				
		m_sNoButtonNumber = sNO_BUTTON;				
		m_iNoButtonNumber = iNO_BUTTON;	
		m_sYesButtonPageNumber = sDETAIL_SETTING_PAGE_NUMBER;		
		m_iYesButtonPageNumber = iDETAIL_SETTING_PAGE_NUMBER;		
		m_sNoButtonPageNumber = sDETAIL_SETTING_PAGE_NUMBER;		
		m_iNoButtonPageNumber = iDETAIL_SETTING_PAGE_NUMBER;
		
		// 0 is the default direction. A subclass can overwrite it after this constructor returns,
		// as P8320 does with 1.
		iSerialNumber = 0;
	}

	/**
	 * Yes is tested before No, so a request carrying both ids runs the swap. A request with
	 * neither stays on this page and passes 0 as the last argument.
	 */
	public int processPOST()
	{
		int i,j,k;
		
		if( mHttpRequest.existence( m_sYesButtonNumber ) )
		{
			
			mST = new SioTable[2];
			for( i=0; i<2; i++ )
			{
				mST[i] = mSit[1].getSioTable( i );
			}
			
			mMT = new MultiAccountUserTable[8];
			for( i=0; i<8; i++ )
			{
				mMT[i] = mSit[1].getMultiAccountUserTable( i );
			}


			// モデム関連の設定はポートごとに退避し、入替え後に元のポートへ戻す
			String[] mod = new String[2];
			ScriptTable[] ss = new ScriptTable[2];
			short[] line = new short[2];
			String[] dial = new String[2];
			String[] aik = new String[2];
			int[] bek = new int[2];
			short[] dsp = new short[2];
			
			// Saving happens before any setSioTable call, so the values reflect each port as it
			// was before the swap.
			for( i=0; i<2; i++)					
			{
				mod[i] = new String(mST[i].mModemName);
				try {
					// Cloned rather than referenced, so the saved script table is a separate
					// object from the one held by the table being moved.
					ss[i] = (ScriptTable)mST[i].mScriptTable.clone();
				}catch ( CloneNotSupportedException e ) {}				
				line[i] = mST[i].mLineKind;
				dial[i] = mST[i].mLeasedLineTable.mDialAtCommand;
				aik[i] = mST[i].mScriptTable.mAtCommandTable.mUserInit;
				bek[i] = mST[i].mConnectMode;

				dsp[i] = mST[i].mUartOpenModeTable.mDteSpeed;
			}
								
			
			// SIO1ｼｹﾞｷ
			if( 0 == iSerialNumber )
			{
				j = 0; //操作を加えるSIO
				k = 1; //対照SIO

				SioTable sit = mSit[1].getSioTable( k );
				sit.mAlive = mST[j].mAlive;
				// Port 1's table moves to slot 0, so its initial account number drops by four: 4
				// becomes 0.
				sit.mUseMultiAccountInitialNumber -= 4;				
				for(int g=0 ; g<sit.mConnectParameterTable.mEntryCount ; g++)
				{
					// Only each entry's port flag comes from port 0's old table. Every other entry
					// field travels with port 1's table, and the loop count comes from that table.
					sit.mConnectParameterTable.mEntry[g].mSioPortFlag = mST[j].mConnectParameterTable.mEntry[g].mSioPortFlag;
				}
				mSit[1].setSioTable( sit,j );



				// Tables 4 to 7 move into slots 0 to 3, each taking the port flags and account
				// numbers of the slot it lands in. For example, i=0 writes table 4 into slot 0
				// with table 0's flags.
				for(i=0; i<4; i++)
				{
					MultiAccountUserTable usit = mSit[1].getMultiAccountUserTable(i+4);
					V30MultiAccountUserTable usitDefault = mSit[1].getMultiAccountUserTable(i);
					
					usit.mSioPortFlag = usitDefault.mSioPortFlag;
					for(int g=0 ; g<usit.mConnectParameterTable.mEntryCount ; g++)
					{
						usit.mConnectParameterTable.mEntry[g].mSioPortFlag = usitDefault.mConnectParameterTable.mEntry[g].mSioPortFlag;
						usit.mConnectParameterTable.mEntry[g].mUseMultiAccountNumber = usitDefault.mConnectParameterTable.mEntry[g].mUseMultiAccountNumber;
					}
					
					mSit[1].setMultiAccountUserTable(usit,i);
				}

				}
			
			
			// SIO1ﾃﾞﾌｫﾙﾄ
			if( 1 == iSerialNumber )
			{
				j = 0;
				k = 1;
								
				SioTable sit = mSit[1].getSioTable( j );
				sit.mAlive = mST[k].mAlive;
				// This is the mirror case: port 0's table is stored in slot 1 with its initial
				// account number raised by four (0 becomes 4). It takes port 1's alive flag and
				// entry port flags.
				sit.mUseMultiAccountInitialNumber += 4;				
				for(int g=0 ; g<sit.mConnectParameterTable.mEntryCount ; g++)
				{
					sit.mConnectParameterTable.mEntry[g].mSioPortFlag = mST[k].mConnectParameterTable.mEntry[g].mSioPortFlag;
					}
				mSit[1].setSioTable( sit,k );
				
				
				// Tables 0 to 3 move into slots 4 to 7. For example, i=4 writes table 0 into slot
				// 4 with table 4's flags and account numbers.
				for(i=4; i<8; i++)
				{
					MultiAccountUserTable usit = mSit[1].getMultiAccountUserTable(i-4);
					V30MultiAccountUserTable usitDefault = mSit[1].getMultiAccountUserTable(i);
					
					usit.mSioPortFlag = usitDefault.mSioPortFlag;
					for(int g=0 ; g<usit.mConnectParameterTable.mEntryCount ; g++)
					{
						usit.mConnectParameterTable.mEntry[g].mSioPortFlag = usitDefault.mConnectParameterTable.mEntry[g].mSioPortFlag;
						usit.mConnectParameterTable.mEntry[g].mUseMultiAccountNumber = usitDefault.mConnectParameterTable.mEntry[g].mUseMultiAccountNumber;
					}
					
					mSit[1].setMultiAccountUserTable(usit,i);

				}

			}
									
			// This must run after the swap branches, which it re-reads. If iSerialNumber is
			// neither 0 nor 1, no swap happens, but both tables are still rewritten with their own
			// saved values.
			for( i=0; i<2; i++)
			{
				
				mST[i] = mSit[1].getSioTable( i );
				
				mST[i].mModemName = mod[i];
				mST[i].mScriptTable = ss[i];
				mST[i].mLineKind = line[i];
				mST[i].mLeasedLineTable.mDialAtCommand = dial[i];
				mST[i].mScriptTable.mAtCommandTable.mUserInit = aik[i];
				mST[i].mUartOpenModeTable.mDteSpeed = dsp[i];
				mST[i].mConnectMode = bek[i];

				mSit[1].setSioTable( mST[i],i );
			}
			
			// Yes and No lead to the same detail-setting page but pass false and true as the first
			// argument.
			return endPage( false, m_iYesButtonPageNumber, 2 );
		}
		if( mHttpRequest.existence( m_sNoButtonNumber ) )
		{
			return endPage( true, m_iNoButtonPageNumber, 2 );
		}
		return endPage( false, m_iThisPageNumber, 0 );
	}
}
