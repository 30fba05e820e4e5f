package fme;

/**
 * Registo sem campos neste formulário, só com a sua etiqueta.
 */
class CBRegisto_Doc3 extends CBRegisto
{
	CBRegisto_Doc3() { tag = "Doc3"; }
}
