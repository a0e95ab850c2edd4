package sit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * 設定ファイルの読込を行います。
 */
public final class FactoryDefaultReader {

    /**
     * 指定ファイルを読み込み、バイトデータを返します。<br>
     * 
     * @param inFileName 読み込むファイル名を指定します。<br>
     * @return byte型配列データ
     * @throws Exception ファイル読み込みエラー。<br>
     */
    public static byte[] Reader(String inFileName) throws Exception {
        File File = new File(inFileName);

        // 存在確認
        if (!File.exists() || !File.canRead()) {
            // Not in the working directory: the copy shipped on the classpath is read instead.
            java.io.InputStream res = FactoryDefaultReader.class.getResourceAsStream("/" + inFileName);
            if (null != res) { try (res) { return res.readAllBytes(); } }
            // 機器のファクトリーデフォルトファイルが存在しない。または読み込み許可が無い。
            throw new Exception(
                    "Specify file is not exist or can not read.(FactoryDefaultReader.Reader)");
        }

        // A file removed or locked between the check above and this open still raises
        // FileNotFoundException, which is reported below as a plain Exception.
        try {
            // ファイルを開く
            FileInputStream input = new FileInputStream(File);

            try {
                // ファイル全体を読み込む
                byte DataBuf[] = input.readAllBytes();

                return DataBuf;
            } finally {
                // This runs after the return value is taken, so the stream is closed on success
                // and on read failure alike.
                input.close();
            }
        } catch (FileNotFoundException e) {
            // 存在確認のチェックを行っているので、無いとは思う
            throw new Exception(
                    "Specify file is not exist.(FactoryDefaultReader.Reader)");
        }
    }

    // end of Reader

}
