/*
 * Table named EstabInd, whose refresh only clears its data_table.
 */
package fme;

class CEstabInd extends CTabela {

	CEstabInd() {
		name = "EstabInd";
                cCol=0; dCol=1;
	}

	void refresh() {
		data_table.clear();
	}
}
