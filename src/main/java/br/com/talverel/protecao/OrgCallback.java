package br.com.talverel.protecao;

/**
 * Callback da OrgProtection.
 */
public interface OrgCallback {
    void showMessage(String message);
    void onSuccess();
}
