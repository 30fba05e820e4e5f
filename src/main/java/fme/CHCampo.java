package fme;

/**
 * Campo de um registo: o valor guardado (v) e o componente que o mostra.
 */
abstract class CHCampo
{
	String tag;
	String v = "";
	CBRegisto reg;

	CHCampo(String tag, CBRegisto reg)
	{
		this.tag = tag;
		this.reg = reg;
	}

	/** O valor que o componente mostra agora. */
	abstract String ler();

	abstract void mostrar(String s);

	void clear() { setStringValue(""); }

	boolean isEmpty() { return v.trim().length() == 0; }

	String getStringValue() { return v; }

	/** Mostra o valor e, como numa edição, avisa o registo se mudou. */
	void setStringValue(String s)
	{
		mostrar(s);
		vldOnline();
		v = s;
	}

	double valueAsDouble() { return _lib.to_double(v); }

	void cancel_editing()
	{
		mostrar(v);
		CHCampo_InputVerifier.editing = null;
	}

	/** Toma o valor do componente e, se mudou, avisa o registo. */
	void vldOnline()
	{
		String s = ler();
		if (s.equals(v)) return;
		v = s;
		CBData.setDirty();
		if (reg != null) reg.on_update(tag);
	}
}
