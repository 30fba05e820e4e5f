/*
 * Checks the promoter page and the field validators. Tax numbers are checked when focus leaves the
 * field, and location codes fill in district and regional fields. Paired check boxes exclude each
 * other and drive the IVA displays on other pages. The test also looks at the validators' results
 * and at which VAT regime codes count as IVA.
 */
package fme;

import static org.junit.Assert.*;

import javax.swing.JTextField;

import org.junit.Test;

public class IdPromotorTest
{
	/**
	 * Runs the field's input verifier as a focus change would; true means the value was accepted.
	 */
	static boolean leave(JTextField f) { return f.getInputVerifier().verify(f); }

	@Test
	public void pageChecksLooksUpAndTicks() throws Exception
	{
		App.start().select_page("IdPromotor");
		final Frame_IdPromotor p = CBData.Promotor.PAG;
		CBRegisto r = CBData.Promotor;
		p.getJTextField_NIF().setText("123456780");
		// The rejected value shows a dialog with "inválido" and is not stored in the record.
		assertTrue(App.dialog(() -> leave(p.getJTextField_NIF())).contains("inválido"));
		assertEquals("", r.getByName("nif").v);
		p.getJTextField_NIF().setText("123456789");
		assertTrue(leave(p.getJTextField_NIF()));
		assertEquals("123456789", r.getByName("nif").v);

		r.getByName("concelho").setStringValue("1106");
		// Setting the concelho fills the district, the district combo box and both NUTS levels.
		assertEquals("11", r.getByName("distrito").v);
		assertEquals("Lisboa", p.getJComboBox_Distrito().getSelectedItem().toString());
		assertEquals("PT17 Lisboa PT171 Grande Lisboa", r.getByName("nuts_ii").v + " " + r.getByName("nuts_ii_d").v + " "
				+ r.getByName("nuts_iii").v + " " + r.getByName("nuts_iii_d").v);
		r.getByName("distrito").setStringValue("08");
		// Choosing a district narrows the concelho combo box; clearing the district lists all
		// concelhos again.
		assertEquals(1 + 16, p.getJComboBox_Concelho().getItemCount());
		r.getByName("distrito").setStringValue("");
		assertEquals(1 + 308, p.getJComboBox_Concelho().getItemCount());

		p.getJCheckBox_Colectiva().doClick();
		p.getJCheckBox_PR().doClick();
		assertEquals("1 2", r.getByName("entidade").v + " " + CBData.RegimeIva.getByName("regime_iva").v);
		assertTrue(p.getJTextField_Taxa().isVisible());
		assertFalse(((Frame_Financ) fmeFrame.Paginas.getPage("Financ")).showIVA);
		p.getJCheckBox_Singular().doClick();
		assertFalse(p.getJCheckBox_Colectiva().isSelected());
		assertTrue(((Frame_Financ) fmeFrame.Paginas.getPage("Financ")).showIVA);
		p.getJCheckBox_RN().doClick();
		assertFalse(p.getJCheckBox_PR().isSelected() || p.getJTextField_Taxa().isVisible());

		r.getByName("tipologia_beneficiario").setStringValue("02");
		r.on_update("tipologia_beneficiario");
		assertEquals("02", r.getByName("tipologia_beneficiario").v);
	}

	@Test
	public void fieldChecks()
	{
		assertNull(CFLib.VLD_NIF.vld("123456789"));
		assertNotNull(CFLib.VLD_NIF.vld("123456780"));
		assertNotNull(CFLib.VLD_NIF.vld("12345678"));
		assertNull(CFLib.VLD_INT.vld("42"));
		assertNotNull(CFLib.VLD_INT.vld("4.2"));
		assertNull(CFLib.VLD_COD_POSTAL.vld("1000-001"));
		assertNotNull(CFLib.VLD_COD_POSTAL.vld("1000001"));
		assertNull(CFLib.VLD_EMAIL.vld("a@b.pt"));
		assertNotNull(CFLib.VLD_EMAIL.vld("a.b.pt"));
		assertNull(CFLib.VLD_PERC.vld("100"));
		assertNotNull(CFLib.VLD_PERC.vld("100.5"));
		assertNull(CFLib.VLD_ANO_CAND.vld("2013"));
		assertNotNull(CFLib.VLD_ANO_CAND.vld("2014"));
		assertNotNull(CFLib.VLD_ANO_CAND.vld("2010"));
		assertNull(CFLib.VLD_DATA.vld(""));
	}

	@Test
	public void lookUpsAndIva()
	{
		App.start();
		CBRegisto r = CBData.Promotor;
		r.getByName("concelho").setStringValue("0807");
		assertEquals("08 PT150", r.getByName("distrito").v + " " + r.getByName("nuts_iii").v);
		r.getByName("concelho").setStringValue("");
		// Clearing the concelho keeps the district but empties the NUTS fields.
		assertEquals("08", r.getByName("distrito").v);
		assertTrue(r.getByName("nuts_ii").isEmpty() && r.getByName("nuts_iii_d").isEmpty());
		String iva = "";
		for (String c : new String[] { "", "0", "1", "2", "3", "4", "5" })
		{
			CBData.RegimeIva.getByName("regime_iva").setStringValue(c);
			iva += CBData.RegimeIva.isIva() ? "S" : "N";
		}
		// Of the codes tried, only "1", "2" and "3" count as IVA.
		assertEquals("NNSSSNN", iva);
	}
}
