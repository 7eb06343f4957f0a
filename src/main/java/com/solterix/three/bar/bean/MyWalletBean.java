package com.solterix.three.bar.bean;

/**
 * Holds a wallet amount two levels down, under data then wallet; a level absent from the input
 * stays null, so each step needs checking before the next.
 */
public class MyWalletBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private WalletBean wallet;

        public WalletBean getWallet() { return wallet; }

        public static class WalletBean {

            private double amount;

            public double getAmount() { return amount; }
        }
    }
}
