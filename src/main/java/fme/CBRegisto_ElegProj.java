package fme;

/**
 * Registo sem campos neste formulário, só com a sua etiqueta.
 */
class CBRegisto_ElegProj extends CBRegisto
{
	CBRegisto_ElegProj() { tag = "ElegProj"; }
}
