/*
 * Decides, for each page element id, whether a model-name option or a few other elements are
 * hidden (null), blanked ("") or marked SELECTED, and passes every id it does not claim to the
 * parent's editHTML. Release builds drop the model-name ids outright. On a V32 snap unit, each of
 * three options stays only when its OEM code is supported and equals the unit's current code. On
 * the remaining path the MRL2SW option follows the same rule for code 34, with an extra case for
 * code -1.
 */
package page.v32;

import http.HttpRequestAnalyzer;
import http.HttpdThread;

import page.v30.P0000V30;
import page.v30.P0100V30;

import sit.v3.SystemInformationTable;

import system.Operation;
import system.PageInformationTable;
import system.PageRelationManager;
import system.v30.V30SystemProperty;

import util.nwg.NwgException;
import util.nwg.NwgManager;

public class P0100V32 extends P0100V30 {

	/**
	 * Stored into mModuleVersion by the constructor, replacing the parent's value.
	 */
	private static final String sMODULE_VERSION = "3.211";

	/**
	 * Element ids for the four model options added here; each string constant mirrors its int.
	 */
	protected static final String sNAME_MRL8SN = "1136";
	protected static final int iNAME_MRL8SN = 1136;
	protected static final String sNAME_SPC8SN = "1137";
	protected static final int iNAME_SPC8SN = 1137;
	protected static final String sNAME_MRL2SW = "1138";
	protected static final int iNAME_MRL2SW = 1138;
	protected static final String sNAME_SOHO8BRB = "1139";
	protected static final int iNAME_SOHO8BRB = 1139;

	public P0100V32(Operation operation, HttpdThread httpdThread, HttpRequestAnalyzer httpRequest,
		NwgManager nwgManager, int pageNumber, int previousPageNumber, PageInformationTable[] pit, SystemInformationTable[] sit, PageRelationManager prm) {
		super(operation, httpdThread, httpRequest, nwgManager, pageNumber, previousPageNumber, pit, sit, prm);
		mModuleVersion = sMODULE_VERSION;

	}

	/**
	 * Returns null to hide an element, "" to blank it, or the element text, possibly with SELECTED
	 * inserted.
	 */
	protected String editHTML(int id, String element){
		try{
			// Release builds hide all model name entries
			if(true == V30SystemProperty.isRelease()){
				switch (id){
					case 501:
					case 1101:
					case 1102:
					case 1103:
					case 1104:
					case 1105:
					case 1106:
					case 1107:
					case 1108:
					case 1109:
					case 1110:
					case 1111:
					case 1112:
					case 1113:
					case 1114:
					case 1115:
					case 1116:
					case 1117:
					case 1118:
					case 1119:
					case 1120:
					case 1121:
					case 1122:
					case 1123:
					case 1124:
					case 1125:
					case 1126:
					case 1127:
					case 1128:
					case 1129:
					case 1130:
					case 1131:
					case 1132:
					case 1133:
					case 1134:
					case 1135:
					case iNAME_MRL8SN:
					case iNAME_SPC8SN:
					case iNAME_MRL2SW:
					case iNAME_SOHO8BRB:
						element = null;
						return element;
				}
			}
			// Ids 301 and 1501 skip this branch and go through the generic path below.
			if(true == mNm.isV32(true) && true == isSnap() && 301 != id && 1501 != id) {
				short oemCode;
				// The OEM code and ROM size must both be readable; if either read fails, every
				// element on this branch is hidden.
				try{
					oemCode = mNm.getOemCode();
					mNm.getRomSize();
				}
				catch(NwgException e){
					return null;
				}
				switch (id){
					case 103:
						try{
							// Ids 103 and 1503 are blanked only when isBl() is true; if isBl
							// throws, the element is left as given.
							if(true == mNm.isBl()){
								element = "";
							}
						}catch(NwgException e){
							break;
						}
						break;
					case 1101:
					case 1102:
					case 1103:
					case 1104:
					case 1105:
					case 1106:
					case 1107:
					case 1108:
					case 1109:
					case 1110:
					case 1111:
					case 1112:
					case 1113:
					case 1114:
					case 1115:
					case 1116:
					case 1117:
					case 1118:
					case 1119:
					case 1120:
					case 1121:
					case 1122:
					case 1123:
					case 1124:
					case 1125:
					case 1126:
					case 1127:
					case 1128:
					case 1129:
					case 1130:
					case 1131:
					case 1132:
					case 1133:
					case 1134:
					case 1135:
					case iNAME_MRL2SW:
						element = null;
						break;
					// Example: with code 33 supported and the unit reporting 33, id 1136 gets
					// SELECTED, while 1137 and 1139 return null because 33 differs from -6 and 35.
					case iNAME_MRL8SN:
						if (true != V30SystemProperty.isSupportOemCode((short) 33)) {
							return null;
						}
						switch( oemCode ) {
							case 33:
								element = P0000V30.insertString(element, "SELECTED");
								break;
							default:
								return null;
						}
						break;
					case iNAME_SPC8SN:
						if (true != V30SystemProperty.isSupportOemCode((short) -6)) {
							return null;
						}
						switch( oemCode ) {
							case -6:
								element = P0000V30.insertString(element, "SELECTED");
								break;
							default:
								return null;
						}
						break;
					case iNAME_SOHO8BRB:
						if (true != V30SystemProperty.isSupportOemCode((short) 35)) {
							return null;
						}
						switch( oemCode ) {
							case 35:
								element = P0000V30.insertString(element, "SELECTED");
								break;
							default:
								return null;
						}
						break;
					case 1503:
						try{
							if(true == mNm.isBl()){
								element = "";
							}
						}catch(NwgException e){
							break;
						}
						break;
					default:
						// Ids claimed above are returned directly without the parent's processing.
						return super.editHTML(id, element);
				}
				return element;
			}
			else if( false == isSnap() && ((iNAME_MRL8SN == id) || (iNAME_SPC8SN == id) ||
				(iNAME_SOHO8BRB == id))) {
				// Reached only when the V32 snap branch was not taken; without snap, options 1136,
				// 1137 and 1139 are hidden here.
				return null;
			}
			short oemCode;
			int size;
			// A read failure here hides whichever element reached this point, not only MRL2SW.
			try{
				oemCode = mNm.getOemCode();
				size = mNm.getRomSize();
			}
			catch(NwgException e){
				return null;
			}
			switch (id){
				case iNAME_MRL2SW:
					if (true != V30SystemProperty.isSupportOemCode((short) 34)) {
						return null;
					}
					switch( oemCode ) {
						// Code -1 keeps the option unselected only when the ROM size is 2, and
						// returns it without the parent's processing; code 34 marks it SELECTED
						// and then passes it on to the parent.
						case -1:
							if(2 != size) {
								return null;
							}
							else {
								return element;
							}
						case 34:
							element = P0000V30.insertString(element, "SELECTED");
							break;
						default:
							return null;
					}
					break;
				default:
					break;
			}
			return super.editHTML(id, element);
		}
		catch(NwgException e){
			// An NwgException not caught locally, such as one from the V32 check, falls back to
			// the parent's rendering of the element as it stands.
			return super.editHTML(id, element);
		}
	}

}
