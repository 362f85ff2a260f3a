/*
 * Reads text for assets. The static readFile loads a file line by line as UTF-8 and returns null
 * on any read error. loadText hands the path to the subclass's readFileContent, with textMode set
 * when the name has no dot.
 */
package app.config2;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import app.util.StringUtils;

public abstract class AssetLoader {
    public abstract StringBuilder readFileContent(String fileReference, boolean textMode);

    /**
     * 从文件系统读取文件内容
     */
    public static StringBuilder readFile(String str) {
        StringBuilder sb = new StringBuilder();

        FileInputStream fin = null;
        BufferedReader br = null;
        InputStreamReader ir = null;

        String s;

        boolean ss = true;

        try {
            fin = new FileInputStream(str);
            ir = new InputStreamReader(fin, "UTF8");
            br = new BufferedReader(ir);
            // Runs until readLine returns null at end of file.
            while (ss) {
                s = br.readLine();
                if (s == null) {
                    ss = false;
                } else {
                    // Every line, including the last, gets "\n", so "\r\n" endings become "\n" and
                    // the result always ends with a newline.
                    sb.append(s).append("\n");
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file gives null, not the text read so far.
            sb = null;
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return sb;
    }

    /**
     * 判断资源名是否不含扩展名
     */
    public static boolean isPlainName(String res) {
        // A null name gives false; "readme" gives true and "a.txt" gives false.
        return res != null && !res.contains(".");
    }

    /**
     * 加载文本内容
     */
    protected String loadText(String filePath) {
        // A null or empty path returns null without calling readFileContent.
        if (!StringUtils.isNotEmpty(filePath)) {
            return null;
        }

        StringBuilder text = readFileContent(filePath, isPlainName(filePath));
        if (text != null) {
            return text.toString();
        } else {
            return null;
        }
    }
}
