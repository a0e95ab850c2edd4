/*
 * Holds two connection-mode bit masks for each WAN: one for switched circuits and one for leased
 * lines. Both masks are stored in two-element arrays that are indexed by WAN number. Callers can
 * overwrite a whole mask, add single bits, read a mask back, or clear the fixed set of known mode
 * bits. The constructor gives both WANs the same defaults. The class is Serializable, so both
 * arrays are written with the object.
 */
package system;

import java.io.Serializable;

import sit.v3.NwgDefine;

import util.com.IntegerEx;

//---------------------------------------------------------------------------
// 機　能       接続設定
//---------------------------------------------------------------------------
// ＜処理概要＞
//	各ＷＡＮに接続設定を保持するクラス
//---------------------------------------------------------------------------
// DA タグ	unList_DA_TABLE
//---------------------------------------------------------------------------
public final class RegistConnectMode implements NwgDefine, Serializable
{
	// 設定されるビットの最大数を以下の定数値に当てはめる必要がある
	// ４バイトに収まる定数値を設定する必要がある
	static private final int	iBIT_DIALUP					= 0;
	static private final int	iBIT_RAS_CLIENT				= 1;
	static private final int	iBIT_RAS_SERVER				= 2;
	static private final int	iBIT_ISP_LAN				= 3;

	/**
	 * Bit 8 is out of sequence: positions 4 and 5 belong to the two leased-line bits, and
	 * positions 6 and 7 are not named by any constant here.
	 */
	static private final int	iBIT_LAN					= 8;
	static private final int	iBIT_ISP_LERSED_LINE		= 4;
	static private final int	iBIT_LERSED_LINE			= 5;

	/**
	 * Both arrays have exactly two slots, so a wan_no other than 0 or 1 throws
	 * ArrayIndexOutOfBoundsException in every method.
	 */
	static private final int	iSERIAL1_NUMBER				= 0;
	static private final int	iSERIAL2_NUMBER				= 1;

	private int mCircuit[];	// 各ＷＡＮの接続保留モード情報
	private int mLeased[];	// 各ＷＡＮの接続保留モード情報（専用回線用）

//---------------------------------------------------------------------------
// 機　能       接続設定シリアライズクラスコンストラクタ
//---------------------------------------------------------------------------
// ＜処理概要＞
//  接続設定シリアライズクラスコンストラクタ
//---------------------------------------------------------------------------
	public RegistConnectMode()
		{
		// New int arrays start at zero, so the setBit calls below build each default mask starting
		// from an empty mask.
		mCircuit	= new int[2];
		mLeased		= new int[2];

		// By default each WAN has the dial-up and RAS client bits (0 and 1) set in its circuit
		// mask, and only bit 4 set in its leased mask.
		mCircuit[iSERIAL1_NUMBER]	= IntegerEx.setBit( mCircuit[iSERIAL1_NUMBER], iBIT_DIALUP );
		mCircuit[iSERIAL1_NUMBER]	= IntegerEx.setBit( mCircuit[iSERIAL1_NUMBER], iBIT_RAS_CLIENT );
		mLeased[iSERIAL1_NUMBER]	= IntegerEx.setBit( mLeased[iSERIAL1_NUMBER], iBIT_ISP_LERSED_LINE );

		mCircuit[iSERIAL2_NUMBER]	= IntegerEx.setBit( mCircuit[iSERIAL2_NUMBER], iBIT_DIALUP );
		mCircuit[iSERIAL2_NUMBER]	= IntegerEx.setBit( mCircuit[iSERIAL2_NUMBER], iBIT_RAS_CLIENT );
		mLeased[iSERIAL2_NUMBER]	= IntegerEx.setBit( mLeased[iSERIAL2_NUMBER], iBIT_ISP_LERSED_LINE );
		}

//---------------------------------------------------------------------------
// 機　能       接続設定値の書き込み
//---------------------------------------------------------------------------
// ＜処理概要＞
//  リスト＿ＤＡその他テーブルからデータを受け取り保持する
//---------------------------------------------------------------------------
// ＜返し値＞
//	なし
//---------------------------------------------------------------------------
	public void setCircuitMode( int data, int wan_no )
		{
		// Replaces the whole mask for that WAN, unlike setCircuitBit, which adds one bit to it.
		mCircuit[wan_no] = data;
		}

//---------------------------------------------------------------------------
// 機　能       接続設定値の書き込み
//---------------------------------------------------------------------------
// ＜処理概要＞
//  リスト＿ＤＡその他テーブルからデータを受け取り保持する
//---------------------------------------------------------------------------
// ＜返し値＞
//	なし
//---------------------------------------------------------------------------
	public void setLeasedMode( int data, int wan_no )
		{
		mLeased[wan_no] = data;
		}

	public void setCircuitBit( int bit, int wan_no )
		{
		// Only the low 8 bits of the argument choose the bit position; for example, 0x105 & 0xff
		// gives 5, the leased-line bit.
		mCircuit[wan_no] = IntegerEx.setBit( mCircuit[wan_no], bit & 0xff );
		}

	public void setLeasedBit( int bit, int wan_no )
		{
		mLeased[wan_no] = IntegerEx.setBit( mLeased[wan_no], bit & 0xff );
		}
	
	/**
	 * Returns the WAN's whole mask, not a single bit.
	 */
	public int getCircuitBit( int wan_no )
		{
		return mCircuit[wan_no];
		}

	public int getLeasedBit( int wan_no )
		{
		return mLeased[wan_no];
		}
	
//---------------------------------------------------------------------------
// 機　能       対応接続設定全クリア
//---------------------------------------------------------------------------
// ＜処理概要＞
//  指定ＷＡＮの接続設定ビットを全てクリアする
//---------------------------------------------------------------------------
// ＜返し値＞
//	なし
//---------------------------------------------------------------------------
	public void allClearCircuitConnectMode( int wan_no )
		{
		// Clears only the seven named positions (0 to 5 and 8); any other bit that was set
		// earlier, such as bit 6, stays set.
		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_DIALUP );
		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_RAS_CLIENT );
		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_RAS_SERVER );
		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_ISP_LAN );

		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_LAN );

		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_ISP_LERSED_LINE );
		mCircuit[wan_no] = IntegerEx.clearBit( mCircuit[wan_no], iBIT_LERSED_LINE );
		}

//---------------------------------------------------------------------------
// 機　能       対応接続設定全クリア
//---------------------------------------------------------------------------
// ＜処理概要＞
//  指定ＷＡＮの接続設定ビット（専用回線用）を全てクリアする
//---------------------------------------------------------------------------
// ＜返し値＞
//	なし
//---------------------------------------------------------------------------
	public void allClearLeasedConnectMode( int wan_no )
		{
		// Clears the same seven positions as the circuit version, including the circuit-only bits,
		// so the two masks end up cleared in the same way.
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_DIALUP );
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_RAS_CLIENT );
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_RAS_SERVER );
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_ISP_LAN );
	
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_LAN );
		
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_ISP_LERSED_LINE );
		mLeased[wan_no] = IntegerEx.clearBit( mLeased[wan_no], iBIT_LERSED_LINE );
		}
	}
