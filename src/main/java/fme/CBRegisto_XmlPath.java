package fme;

/**
 * Registo sem campos neste formulário, só com a sua etiqueta.
 */
class CBRegisto_XmlPath extends CBRegisto
{
	CBRegisto_XmlPath(String tag) { this.tag = tag; }
}
