/*
 * Persistence modes, each paired with an integer flag that fromFlag maps back to its constant.
 */
package app.ui;

public enum PersistMode {
    No_Persist(0),
    Persist(1),
    Persist_And_Count(3),
    Transparent(4);

    public int flag;

    PersistMode(int flag) {
        this.flag = flag;
    }

    /**
     * Flag 2, and any value other than 0, 1, 3 or 4, throws IllegalArgumentException.
     */
    public static PersistMode fromFlag(int flag) {
        switch (flag) {
            case 0:
                return No_Persist;

            case 1:
                return Persist;

            case 3:
                return Persist_And_Count;

            case 4:
                return Transparent;

            default:
                throw new IllegalArgumentException("flag" + flag + " is invalid");
        }
    }

    public int getFlag() {
        return flag;
    }

    /**
     * Builds a new array on each call, in declaration order.
     */
    public static PersistMode[] allValues() {
        return new PersistMode[]{
                No_Persist, Persist, Persist_And_Count, Transparent
        };
    }

}
