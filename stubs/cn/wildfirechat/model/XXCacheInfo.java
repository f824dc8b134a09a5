// Stand-in for the IM SDK (stubs/): cached info kept as JSON by CacheInfoStore.
package cn.wildfirechat.model;

public class XXCacheInfo {
}
