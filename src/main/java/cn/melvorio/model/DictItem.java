package cn.melvorio.model;

/**
 * One entry of a server dictionary (dict/getDictByCode), such as a book version or teaching style.
 */
public class DictItem {
    private String dictKey;
    private String dictValue;

    public DictItem() {
    }

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }
}
