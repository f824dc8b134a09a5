// Stand-in for the IM SDK (stubs/): which of the user's own fields to change.
package cn.wildfirechat.model;

public enum ModifyMyInfoType {
    Modify_DisplayName, Modify_Gender, Modify_Portrait, Modify_Mobile, Modify_Email, Modify_Address, Modify_Company, Modify_Social, Modify_Extra
}
