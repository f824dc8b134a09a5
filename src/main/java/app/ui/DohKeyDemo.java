/*
 * Prints sample output from DohKeyUtils. It shows the SHA-256 of a short string and a key built
 * from fixed account, secret, timestamp, name and key-id values. It compares that key with the
 * hash of those five values joined in order, then prints a query string that uses the current time
 * and an empty name.
 */
package app.ui;

/**
 * 演示SHA256与DoH认证密钥生成的示例类
 */
public  class DohKeyDemo {

    /**
     * 打印SHA256与DoH认证密钥生成的测试输出
     */
    public static void main(String[] args) {
        // 测试SHA256函数
        System.out.println("=== SHA256测试 ===");
        String testInput = "hello";
        String sha256Result = DohKeyUtils.sha256(testInput);
        System.out.println("输入: " + testInput);
        System.out.println("SHA256: " + sha256Result);
        System.out.println("长度: " + sha256Result.length());

        // 测试DoH认证密钥生成
        System.out.println("\n=== DoH认证密钥生成测试 ===");
        String accountId = "YOUR_ACCOUNT_ID";
        String accessKeySecret = "test_secret_key";
        // The timestamp is fixed so the key and the comparison below give the same output on every
        // run.
        long timestamp = 1640995200L; // 固定时间戳用于测试
        String qname = "example.com";
        String accessKeyId = "YOUR_ACCESS_KEY_ID";

        String dohKey = DohKeyUtils.generateDohKey(accountId, accessKeySecret, timestamp, qname, accessKeyId);

        System.out.println("AccountID: " + accountId);
        System.out.println("AccessKey Secret: " + accessKeySecret);
        System.out.println("Timestamp: " + timestamp);
        System.out.println("QName: " + qname);
        System.out.println("AccessKey ID: " + accessKeyId);
        System.out.println("生成的密钥: " + dohKey);

        // 验证SHA256计算过程
        String raw = accountId + accessKeySecret + timestamp + qname + accessKeyId;
        // The input is rebuilt in generateDohKey's argument order: account, secret, timestamp,
        // name, key id. A printed match means generateDohKey hashes exactly this concatenation.
        String expectedResult = DohKeyUtils.sha256(raw);
        System.out.println("输入字符串: " + raw);
        System.out.println("预期密钥: " + expectedResult);
        System.out.println("密钥匹配: " + dohKey.equals(expectedResult));

        // 模拟getDohAuthKeys方法的输出格式
        System.out.println("\n=== 模拟AndroidApp.getDohAuthKeys()输出 ===");
        // Dividing milliseconds by 1000 gives whole Unix seconds, the same unit as the fixed
        // timestamp above. One value feeds both the key and ts, so the two fields agree.
        long currentTimestamp = System.currentTimeMillis() / 1000;
        // The key is generated with an empty name, matching the empty value after name= in the
        // printed string.
        String fullOutput = "uid=" + accountId +
                "&ak=" + accessKeyId +
                "&key=" + DohKeyUtils.generateDohKey(accountId, accessKeySecret, currentTimestamp, "", accessKeyId) +
                "&name=" +
                "&ts=" + currentTimestamp;

        System.out.println("完整输出: " + fullOutput);
    }
}
