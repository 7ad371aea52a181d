package cn.melvorio.model;

/**
 * Binding state of one third-party account: its name and status (1 bound).
 */
public class ThirdBindStatus {
    private String name;
    private int status;

    public ThirdBindStatus() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
