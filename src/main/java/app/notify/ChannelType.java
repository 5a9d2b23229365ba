/*
 * Fixed catalogue of notification channels, each with a stable id, a user-visible title and
 * description, an importance level, a sound flag and an optional vibration pattern. The static
 * block builds $ENTRIES from values() once and fills the companion and the list returned by
 * getCanaisAposentados.
 */
package app.notify;

import collections.EntryList;

import java.util.List;

import lists.ListValues;

public enum ChannelType {
    /**
     * PROMOCIONAL is the only channel with comSom false and a null vibration pattern, so code
     * reading getVibracao must handle null; ids are fixed strings, so renaming a constant leaves
     * its id unchanged.
     */
    COBRANCA("wea_cobranca", "Faturas e cobrança", "Fatura a vencer, vencida e aviso de redução de velocidade.", 4, true, new long[] { 0L, 400L, 220L, 400L }), PAGAMENTO("wea_pagamento", "Pagamentos confirmados", "Confirmação de PIX e liberação da conexão.", 3, true, new long[] { 0L, 180L }), ATENDIMENTO("wea_atendimento", "Respostas do atendimento", "Quando um atendente responde no chat ou no chamado.", 4, true, new long[] { 0L, 150L, 120L, 150L }), MANUTENCAO("wea_manutencao", "Avisos de manutenção", "Manutenção programada e comunicados da Fibraxo.", 3, true, new long[] { 0L, 250L }), DOCUMENTOS("wea_documentos", "Documentos pendentes", "Contratos e termos aguardando sua assinatura.", 3, true, new long[] { 0L, 160L }), PROMOCIONAL("wea_promocional", "Novidades e promoções", "Ofertas e novidades da Fibraxo. Chega em silêncio.", 2, false, null), OUTROS("wea_avisos", "Outros avisos", "Avisos que não se encaixam nas categorias acima.", 3, true, new long[] { 0L, 200L });

    private static final EntryList $ENTRIES;
    public static final ChannelTypeCompanion Companion;
    private static final List<String> CANAIS_APOSENTADOS;
    private final boolean comSom;
    private final String descricao;
    private final String id;
    private final int importancia;
    private final String titulo;
    private final long[] vibracao;
    
    static {
        $ENTRIES = new EntryList(values());
        Companion = new ChannelTypeCompanion();
        CANAIS_APOSENTADOS = ListValues.DEFAULT;
    }
    
    private ChannelType(final String id, final String titulo, final String descricao, final int importancia, final boolean comSom, final long[] vibracao) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.importancia = importancia;
        this.comSom = comSom;
        this.vibracao = vibracao;
    }
    
    public static final List getCanaisAposentados() {
        return CANAIS_APOSENTADOS;
    }
    
    public static EntryList getEntries() {
        return $ENTRIES;
    }
    
    public final boolean getComSom() {
        return this.comSom;
    }
    
    public final String getDescricao() {
        return this.descricao;
    }
    
    public final String getId() {
        return this.id;
    }
    
    /**
     * Ranges over 2 to 4 here: 4 for COBRANCA and ATENDIMENTO, 2 for PROMOCIONAL, 3 for the rest.
     */
    public final int getImportancia() {
        return this.importancia;
    }
    
    public final String getTitulo() {
        return this.titulo;
    }
    
    /**
     * Returns the stored array itself rather than a copy, so writing into it alters the pattern
     * every later caller of this constant sees.
     */
    public final long[] getVibracao() {
        return this.vibracao;
    }
}
