// Stand-in for the IM SDK (stubs/): a server domain.
package cn.wildfirechat.model;

public class DomainInfo extends JsonParcel {
    public static final Creator<DomainInfo> CREATOR = creator(DomainInfo.class);

    public String domainId;
    public String name;
    public String desc;
}
