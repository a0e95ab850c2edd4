/*
 * DataOutputStream that adds little-endian writes of 16- and 32-bit values and IPv4 addresses,
 * plus fixed-width Shift_JIS strings. Each method reorders the bytes itself and then hands them to
 * the big-endian writeShort, writeInt or write of the parent stream.
 */
package util.com;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;

public final class LEDataOutputStream  extends DataOutputStream  implements DataOutput {
    public LEDataOutputStream( OutputStream out )
    {
        super( out );
    }
	//********************************************************************************************
	//  説　明：１６ビットの書き込み
	//  引　数：v：１６ビットの値（下位を先に出力）
	//********************************************************************************************
    public void writeShortLE( int v ) throws IOException{
        // Swaps the low two bytes before the big-endian write, so 0x1234 goes out as 0x34, 0x12;
        // higher bits are dropped.
        writeShort( (v<<8)&0xff00|(v>>8)&0x00ff );
    }
	//********************************************************************************************
	//  説　明：３２ビットの書き込み
	//  引　数：v：３２ビットの値（下位を先に出力）
	//********************************************************************************************
    public void writeIntLE( int v ) throws IOException{
        // Reverses all four bytes: 0x11223344 goes out as 0x44, 0x33, 0x22, 0x11.
        writeInt( (v<<24)&0xff000000|(v<<8)&0x00ff0000|(v>>8)&0x0000ff00|(v>>24)&0x000000ff );
    }
	//********************************************************************************************
	//  説　明：文字列の書き込み
	//  引　数：text：文字列
	//　　　　　nLen：必要書き込み長さ
	//* 備　考 *1：　S-JISで書き込み
	//********************************************************************************************
    public void writeString( String text, int nLen )  throws IOException{
    	byte[] b = text.getBytes("SJIS");
        // A string whose Shift_JIS bytes exceed nLen writes nothing at all, without an error.
        if( nLen<b.length ) return;
        if( nLen==b.length )
            write( b, 0, b.length );
        else
        {
            write( b, 0, b.length );
            // Zero bytes pad the field, so "AB" with nLen 5 writes A, B, 0, 0, 0.
            b = new byte[nLen-b.length];
            write( b, 0, b.length );
        }
    }
	//********************************************************************************************
	//  説　明：IPアドレスの書き込み
	//  引　数：Ip：IPアドレス
	//* 備　考 *1：　下位が先
	//********************************************************************************************
 	public void writeInetAddressLE(InetAddress Ip) throws IOException{
 		byte IpAdr[] = Ip.getAddress();
 		byte b;
 		// Reverses the four address bytes, so a.b.c.d is written as d.c.b.a; only indexes 0 to 3
 		// are swapped.
 		b = IpAdr[0];
 		IpAdr[0] = IpAdr[3];
 		IpAdr[3] = b;
 		b = IpAdr[1];
 		IpAdr[1] = IpAdr[2];
 		IpAdr[2] = b;
 		write(IpAdr, 0, IpAdr.length);
 	}
	//********************************************************************************************
	//  説　明：IPアドレスの書き込み
	//  引　数：Ip：IPアドレス
	//********************************************************************************************
 	public void writeInetAddress(InetAddress Ip) throws IOException{
 		byte IpAdr[] = Ip.getAddress();
 		// Writes the address bytes unchanged, in network order.
 		write(IpAdr, 0, IpAdr.length);
 	}
}
