/*
 * Shows a panel with one text field where the user edits an IDMGPredictionSettingsView's predicted
 * values as a single delimited line. getViewData joins ivPredictedValues with the list delimiter
 * from Idmg.preferences, and updateViewData splits the text on that same delimiter, trims each
 * piece and replaces the vector. Help file names and the title depend on getMbType, with types 20
 * and 21 recognised. Edits only mark the panel changed; nothing is validated here.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.StringTokenizer;
import java.util.Vector;

public class IDMGPredCatFieldParamsPanel extends IDMGBaseSubPanel
                                         implements TextListener
{

  // Reference to the view object for this panel
  public IDMGPredictionSettingsView ivViewObj;
  Label label1;
  Panel panel1;
  TextField xTf_PredictedValues;

  /**
   * Types 20 and 21 map to the same page, as in the two getters below; any other type yields an
   * empty string.
   */
  public String getHTMLTextURL()
  {
    String url = new String("");
    switch (ivViewObj.getMbType())
    {
      case 20:
      {
        url = "idmgm06h.htm";
        break;
      }
      case 21:
      {
        url = "idmgm06h.htm";
        break;
      }
    }
    return (url);
  }

  public String getHTMLHelpURL()
  {
    String url = new String("");
    switch (ivViewObj.getMbType())
    {
      case 20:
      {
        url = "idmem06h.htm";
        break;
      }
      case 21:
      {
        url = "idmem06h.htm";
        break;
      }
    }
    return (url);
  }

  public String getHTMLHelpF1URL()
  {
    String url = new String("");
    switch (ivViewObj.getMbType())
    {
      case 20:
      {
        url = "idmvm06h.htm";
        break;
      }
      case 21:
      {
        url = "idmvm06h.htm";
        break;
      }
    }
    return (url);
  }

  public String getGroupBoxLabel()
  {
    return (Idmg.getMsg(6053));
  }

  /**
   * Types 20 and 21 get different titles (messages 6267 and 6268); any other type gets an empty
   * title.
   */
  public String getTitleText()
  {
    String titletext = new String("");
    switch (ivViewObj.getMbType())
    {
      case 20:
      {
        titletext = Idmg.getMsg(6267);
        break;
      }
      case 21:
      {
        titletext = Idmg.getMsg(6268);
        break;
      }
    }
    return (titletext);
  }

  public static String getTabLabel()
  {
    return (Idmg.getMsg(6053));
  }

  /**
   * Example: with delimiter ',' and values [red, blue] the field reads red,blue; an empty vector
   * gives an empty field. Values are joined untrimmed, and the cast at the append step requires
   * every element to be a String.
   */
  public boolean getViewData()
      {
        String             lineBuffer;
        String             fieldName;
        String             delimiter;
        int                i = 0;

        lineBuffer = new String("");

        // Get the list delimiter
        delimiter = String.valueOf(Idmg.preferences.listDelimiter);

        // Build up the list of predicted values in the text field
        for (i = 0; i < ivViewObj.ivPredictedValues.size(); i++)
        {
            // Add a delimiter if not the first item
            if (i > 0)
            {
                lineBuffer = lineBuffer + delimiter;
            }

            fieldName = (String)ivViewObj.ivPredictedValues.elementAt(i);
            lineBuffer = lineBuffer + fieldName;
        }

        // Store the predicted values in the text box
        xTf_PredictedValues.setText(lineBuffer);
        return (true);

      }

  /**
   * StringTokenizer drops empty pieces, so a,,b gives [a, b], but a whitespace-only piece as in a,
   * ,b becomes an empty string after trim: [a, "", b]. A value that itself contains the delimiter
   * comes back split in two. Always returns true.
   */
  public boolean updateViewData()
      {
        String             nextToken;
        String             delimiter;
        boolean            returnCode = true;
        StringTokenizer    predictedTokens;
        Vector             newPredictedValues = new Vector();

        // Get the list delimiter
        delimiter = String.valueOf(Idmg.preferences.listDelimiter);

        // Tokenize the predicted values using the list
        // delimiter as a separator
        predictedTokens = new StringTokenizer(xTf_PredictedValues.getText(),
                                              delimiter, false);
        while (predictedTokens.hasMoreTokens())
        {
            nextToken = predictedTokens.nextToken();
            newPredictedValues.addElement(nextToken.trim());
        }

        // Update the view object
        ivViewObj.ivPredictedValues = newPredictedValues;
        return (returnCode);
      }

  /**
   * Only sets the dirty flag; panelManager must be set before the user edits the field.
   */
  public void textValueChanged(TextEvent event)
      {

          // Set dirty flag
          panelManager.setChanged();
      }

  /**
   * Puts the label and text field in row 0 and an empty panel1 across both columns in row 1;
   * GridBagLayout's own placement replaces the setBounds values.
   */
  IDMGPredCatFieldParamsPanel(IDMGBaseView obj)
  {
    // Store the reference to the view object
    ivViewObj = (IDMGPredictionSettingsView)obj;

    GridBagLayout layout1;
    GridBagConstraints gbc;

    // Insets for this panel
    Insets insets = new Insets(0, 0, 0, 7);

    layout1 = new GridBagLayout();
    setLayout(layout1);

    label1 = new Label(Idmg.getMsg(6226) ,Label.RIGHT);
    label1.setBounds(0, 20, 183, 23);
    gbc = new GridBagConstraints();
    gbc.gridx = 0; gbc.gridy = 0;
    // Spare width is shared between the label and the text field by their weights, 1.0 and 3.0.
    gbc.weightx = 1.0;gbc.fill = gbc.HORIZONTAL;
    // The 7 px right inset separates the right-aligned label text from the text field.
    gbc.insets = insets ;

    layout1.setConstraints(label1, gbc);
    add(label1);

    panel1 = new Panel();
    panel1.setLayout(null);
    panel1.setBounds(0, 23, 540, 352);

    gbc = new GridBagConstraints();
    gbc.gridx = 0; gbc.gridy = 1;
    gbc.gridwidth = 2;
    // weighty 1.0 gives panel1 all spare height, which keeps row 0 at the top of the panel.
    gbc.weightx = 4.0;gbc.weighty = 1.0;
    gbc.fill = gbc.BOTH;
    gbc.insets = new Insets(0, 0, 0, 0);
    layout1.setConstraints(panel1, gbc);
    add(panel1);

    xTf_PredictedValues = new TextField();
    xTf_PredictedValues.setBounds(0, 176, 330, 23);
    gbc = new GridBagConstraints();
    gbc.gridx = 1; gbc.gridy = 0;
    gbc.weightx = 3.0;
    gbc.fill = gbc.HORIZONTAL;
    // Reassigns the local insets variable to zero insets; label1 keeps the Insets object it was
    // given earlier.
    gbc.insets =insets = new Insets(0, 0, 0, 0);
    layout1.setConstraints(xTf_PredictedValues, gbc);
    add(xTf_PredictedValues);

    // Fills the field before the text listener is attached.
    getViewData();

    xTf_PredictedValues.addTextListener(this);
  }
} // End of IDMGPredCatFieldParamsPanel Class
