package cn.melvorio.model;

/**
 * One recharge option of coin/list: the coins bought and their price.
 */
public class Coins {
    private String coinNum;//猴币数量
    private String money;//价格

    public Coins() {
    }

    public String getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(String coinNum) {
        this.coinNum = coinNum;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
