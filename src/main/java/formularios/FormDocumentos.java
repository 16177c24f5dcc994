package formularios;

import View.FormTipogasto;

/**
 * Kinds of document asked for a credit approval (table documentos), edited like the expense
 * types; the approval screen makes one button per kind.
 */
public class FormDocumentos extends FormTipogasto {

    private int usuario = 0;

    public FormDocumentos(java.awt.Frame parent, boolean modal) {
        // Gives the parent the table, the key, description and deletion-mark columns, and the
        // title it edits.
        super(parent, modal, "DOCUMENTOS", "documentos", "doc_id", "doc_tipo", "doc_borrado", false);
    }

    /**
     * This overload takes only the user number.
     */
    public void Login(int usuario) {
        this.usuario = usuario;
    }
}
