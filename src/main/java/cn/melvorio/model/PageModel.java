package cn.melvorio.model;

import java.util.List;

/**
 * 分页数据: one page of records and the total count over all pages.
 */
public class PageModel<T> {
    private List<T> records;
    private int total;

    public PageModel() {
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
