// Stand-in for the IM SDK's push channel codes (cn.wildfirechat.push, not served); the ordinal is the code
// the IM server knows (1 Xiaomi, 2 HMS, 3 MeiZu, 4 VIVO, 5 OPPO, 6 Google).
package cn.wildfirechat.push;

public class PushType {
    public enum PushChannel {
        Unknown, Xiaomi, HMS, MeiZu, VIVO, OPPO, Google
    }
}
